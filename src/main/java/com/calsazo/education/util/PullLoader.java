/*
 * Wraps an ArrayAdapter, which subclasses must assign, with replace, append and count operations
 * for paged lists.
 */
package com.calsazo.education.util;

import android.widget.ArrayAdapter;

import java.util.List;

public abstract class PullLoader<T> {

	protected ArrayAdapter<T> adapter;

	public void setData(List<T> data) {
		// Clears first so a refresh drops the old rows.
		adapter.clear();
		adapter.addAll(data);
	}

	public void addData(List<T> data) {
		adapter.addAll(data);
	}

	public int getCount() {
		return adapter.getCount();
	}
}
