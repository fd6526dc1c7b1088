/*
 * Hosts a TeacherFragment that lists the teachers a given student follows, and registers itself as
 * that fragment's TeacherPageCallback. The student id passes through the argument bundle built by
 * newInstance. createContentView reads the id and adds the child fragment into the
 * rl_friend_followed_teacher container. loadTeachers and loadMoreTeachers send their replies
 * straight to teacherFragment, not to this fragment.
 */
package com.calsazo.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.calsazo.education.adapter.TeacherAdapter;
import com.calsazo.education.event.TeacherListEvent;
import com.calsazo.education.model.TeacherListModel;
import com.calsazo.education.request.TeacherDataRequest;
import com.calsazo.education.util.PullLoader;
import com.calsazo.education.util.TeacherPullLoader;
import com.calsazo.education.widget.FrameFragment;

import seni.enis.fzrq.R;

/**
 * Description: 关注的老师 列表
 */
public class FriendFollowedTeacherFragment extends FrameFragment implements TeacherPageCallback {

	private TeacherFragment teacherFragment;
	private String studentId;
	private Context context;

	public static FriendFollowedTeacherFragment newInstance(String studentId) {
		FriendFollowedTeacherFragment fragment = new FriendFollowedTeacherFragment();
		Bundle bundle = new Bundle();
		// createContentView reads the same "studentId" key; without arguments, studentId stays
		// null and is sent as is.
		bundle.putString("studentId", studentId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.fragment_other_followed_teacher, null);
		context = getActivity();

		if (getArguments() != null) {
			studentId = getArguments().getString("studentId");
		}

		teacherFragment = TeacherFragment.newInstance(TeacherPullLoader.TYPE_FOLLOWED);
		teacherFragment.setPageCallback(this);

		// The child is not added when there is no activity or it is finishing;
		// commitAllowingStateLoss lets the commit go through even after state was saved, but then
		// the add can be lost on restore.
		if (getActivity() != null && !getActivity().isFinishing()) {
			getActivity().getSupportFragmentManager().beginTransaction()
					.add(R.id.rl_friend_followed_teacher, teacherFragment).commitAllowingStateLoss();
		}

		return convertView;
	}

	@Override
	protected final void loadData() {

	}

	@Override
	public final void onStopLoading() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final PullLoader createListAdapter(PullToRefreshListView pullList) {
		TeacherPullLoader loader = new TeacherPullLoader<>(pullList, context, TeacherPullLoader.TYPE_FOLLOWED);
		// BOTH enables pull-down refresh as well as pull-up loading of more teachers.
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		return loader;
	}

	@Override
	public final void onTeacherListLoaded(TeacherListModel model) {

	}

	@Override
	public final void onAdapterEvent(TeacherAdapter adapter, TeacherListEvent state) {

	}

	@Override
	public final void loadTeachers(boolean isOpen) {
		TeacherDataRequest request = new TeacherDataRequest(context);
		request.setCallback(teacherFragment);
		// A refresh asks for the list from 1, with the first argument set to true.
		request.loadFollowedTeachers(true, 1, studentId);
	}

	@Override
	public final void loadMoreTeachers(int currentCount) {
		TeacherDataRequest request = new TeacherDataRequest(context);
		request.setCallback(teacherFragment);
		// currentCount is passed unchanged; for example, 20 loaded teachers sends 20, where a
		// refresh sends 1.
		request.loadFollowedTeachers(false, currentCount, studentId);
	}
}
