/*
 * Lists items in one-line rows showing each item's toString, so a TeacherListModel.Teacher appears
 * as its name.
 */
package com.calsazo.education.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class TeacherAdapter<T> extends ArrayAdapter<T> {

	public TeacherAdapter(Context context, List<T> teachers) {
		super(context, android.R.layout.simple_list_item_1, teachers);
	}
}
