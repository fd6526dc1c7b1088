/*
 * Loads followed-teacher pages through FriendDataRequest.get, so it shares that thread, the
 * appended user id and main-thread delivery.
 */
package com.calsazo.education.request;

import android.content.Context;

import com.calsazo.education.model.TeacherListModel;

public class TeacherDataRequest {

	private final Context context;
	private DataCallback callback;

	public TeacherDataRequest(Context context) {
		this.context = context;
	}

	public void setCallback(DataCallback callback) {
		this.callback = callback;
	}

	public void loadFollowedTeachers(boolean refresh, int number, String studentId) {
		// Pages hold 10; a refresh starts at 0, otherwise at number, so 10 rows shown gives
		// start=10.
		FriendDataRequest.get(context, callback, "teacher/followed?size=10&sid=" + studentId + "&start=" + (refresh ? 0 : number),
				TeacherListModel.class);
	}
}
