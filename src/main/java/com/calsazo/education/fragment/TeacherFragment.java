/*
 * Pull-to-refresh list of teachers whose loading is delegated to a TeacherPageCallback: the
 * callback builds the list's PullLoader, starts each load and is told of each loaded page. The
 * fragment records whether the pending load is a refresh or a next page, and as the DataCallback
 * it then replaces or appends rows when data arrives.
 */
package com.calsazo.education.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calsazo.education.model.TeacherListModel;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.util.PullLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TeacherFragment extends Fragment implements DataCallback, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Must be set before onCreateView, which calls it at once.
	 */
	private TeacherPageCallback pageCallback;
	private PullToRefreshListView teacherList;
	private PullLoader loader;
	/**
	 * Starts true so the first load, made from onCreateView, replaces the empty list.
	 */
	private boolean refreshing = true;

	public static TeacherFragment newInstance(int type) {
		return new TeacherFragment();
	}

	public void setPageCallback(TeacherPageCallback pageCallback) {
		this.pageCallback = pageCallback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		teacherList = new PullToRefreshListView(getActivity());
		loader = pageCallback.createListAdapter(teacherList);
		teacherList.setOnRefreshListener(this);
		// The opening load passes true while a pull-down passes false, so the callback can tell
		// them apart.
		pageCallback.loadTeachers(true);
		return teacherList;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		pageCallback.loadTeachers(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = false;
		// The shown row count is the next page's offset: with 10 teachers shown, the request asks
		// from 10.
		pageCallback.loadMoreTeachers(loader.getCount());
	}

	@Override
	public void onDataReceived(Object data) {
		// Stops the refresh spinner first, on success and on failure alike.
		teacherList.onRefreshComplete();
		// Any other reply type only ends the refresh.
		if (data instanceof TeacherListModel) {
			TeacherListModel model = (TeacherListModel) data;
			if (refreshing) {
				loader.setData(model.result);
			} else {
				loader.addData(model.result);
			}
			pageCallback.onTeacherListLoaded(model);
		}
	}

	@Override
	public void onDataFailed(Object data) {
		teacherList.onRefreshComplete();
	}
}
