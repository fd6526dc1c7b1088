/*
 * Template for fragments: subclasses build their view, loadData runs before that view is returned
 * to the framework, and onStopLoading is called each time the fragment stops.
 */
package com.calsazo.education.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FrameFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = createContentView(inflater, savedInstanceState);
		loadData();
		return view;
	}

	@Override
	public void onStop() {
		super.onStop();
		onStopLoading();
	}

	protected abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);

	protected abstract void loadData();

	public abstract void onStopLoading();
}
