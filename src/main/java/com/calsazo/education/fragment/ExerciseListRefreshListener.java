/*
 * Handles both pull directions on the learn list: pulling down posts an ExerciseRefreshEvent for
 * subscribers to act on, and pulling up asks the fragment for its next page.
 */
package com.calsazo.education.fragment;

import android.widget.ListView;

import com.calsazo.education.event.ExerciseRefreshEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

class ExerciseListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final FriendLearnFragment fragment;

	ExerciseListRefreshListener(FriendLearnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		EventBus.getDefault().post(new ExerciseRefreshEvent());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// friendId and pageNumber are read at pull time; pages are asked for 10 at a time, with
		// every value sent as a string.
		fragment.loadExercises(fragment.friendId, "" + fragment.pageNumber, "10");
	}
}
