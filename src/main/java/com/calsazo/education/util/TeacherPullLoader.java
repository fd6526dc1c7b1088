/*
 * PullLoader backed by a TeacherAdapter that starts empty and is attached to the given pull list
 * at construction.
 */
package com.calsazo.education.util;

import android.content.Context;

import com.calsazo.education.adapter.TeacherAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class TeacherPullLoader<T> extends PullLoader<T> {

	public static final int TYPE_FOLLOWED = 6;

	public TeacherPullLoader(PullToRefreshListView list, Context context, int type) {
		adapter = new TeacherAdapter<T>(context, new ArrayList<T>());
		// From here on, setData and addData on this loader change what the list shows.
		list.setAdapter(adapter);
	}
}
