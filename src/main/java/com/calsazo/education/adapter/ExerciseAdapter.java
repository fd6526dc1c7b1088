/*
 * Feeds the friend's learn list: two fixed header rows, then one row for each exercise, each drawn
 * as a plain TextView. The exercise list can be replaced or extended, and the friend detail
 * supplies the first row's count; each change calls notifyDataSetChanged so the list redraws.
 */
package com.calsazo.education.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calsazo.education.model.ExerciseItem;
import com.calsazo.education.model.FriendDetailModel;

import java.util.ArrayList;

/**
 * Row 0 is 关注的老师, row 1 the exercises header, then one row an exercise.
 */
public class ExerciseAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Fixed at construction; loading later pages does not change the second row's count.
	 */
	private final String totalcount;
	private ArrayList<ExerciseItem> data = new ArrayList<>();
	private FriendDetailModel friendDetail;

	public ExerciseAdapter(Context context, String totalcount) {
		this.context = context;
		this.totalcount = totalcount;
	}

	public void setData(ArrayList<ExerciseItem> data) {
		// Keeps the caller's list itself, so addData later appends to that same list.
		this.data = data;
		notifyDataSetChanged();
	}

	public void addData(ArrayList<ExerciseItem> more) {
		data.addAll(more);
		notifyDataSetChanged();
	}

	public ArrayList<ExerciseItem> getData() {
		return data;
	}

	public void setFriendDetail(FriendDetailModel friendDetail) {
		this.friendDetail = friendDetail;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Two header rows plus the exercises: 10 exercises give 12 rows.
		return data.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		// Header rows have no item; row 3 maps to data.get(1).
		return position < 2 ? null : data.get(position - 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is a TextView, so any recycled view can be reused by a cast.
		TextView row = convertView != null ? (TextView) convertView : new TextView(context);
		// friendDetail must be set before row 0 is drawn, since its result is read here.
		row.setText(position == 0 ? "关注的老师 " + friendDetail.result.followCount
				: position == 1 ? "练习 " + totalcount : data.get(position - 2).title);
		return row;
	}
}
