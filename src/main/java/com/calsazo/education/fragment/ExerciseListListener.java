/*
 * Turns learn-list scrolling into two EventBus posts on every scroll callback: whether the list is
 * at its top, and the opposite of that as the title-bar flag.
 */
package com.calsazo.education.fragment;

import android.widget.AbsListView;

import com.calsazo.education.event.ActionBarStyleEvent;
import com.calsazo.education.event.DragStateEvent;

import de.greenrobot.event.EventBus;

class ExerciseListListener implements AbsListView.OnScrollListener {

	ExerciseListListener(FriendLearnFragment fragment) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// At the top means the first item is visible and not scrolled up; with firstVisibleItem 3,
		// top is false, so DragStateEvent(false) and ActionBarStyleEvent(true) are posted.
		boolean top = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= 0);
		EventBus.getDefault().post(new DragStateEvent(top));
		EventBus.getDefault().post(new ActionBarStyleEvent(!top));
	}
}
