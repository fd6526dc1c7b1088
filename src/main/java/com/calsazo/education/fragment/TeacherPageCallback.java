/*
 * Host-side half of TeacherFragment: it creates the list's loader, starts the opening, refreshed
 * and further loads, and receives each loaded page.
 */
package com.calsazo.education.fragment;

import com.calsazo.education.adapter.TeacherAdapter;
import com.calsazo.education.event.TeacherListEvent;
import com.calsazo.education.model.TeacherListModel;
import com.calsazo.education.util.PullLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public interface TeacherPageCallback {

	PullLoader createListAdapter(PullToRefreshListView pullList);

	void onTeacherListLoaded(TeacherListModel model);

	void onAdapterEvent(TeacherAdapter adapter, TeacherListEvent state);

	void loadTeachers(boolean isOpen);

	/**
	 * currentCount is the number of rows already shown, used as the next page's offset.
	 */
	void loadMoreTeachers(int currentCount);
}
