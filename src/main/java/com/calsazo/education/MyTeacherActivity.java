/*
 * Reuses the followed-teacher screen for the signed-in user.
 */
package com.calsazo.education;

import android.os.Bundle;

import com.calsazo.education.account.AccountUtils;

public class MyTeacherActivity extends FriendFollowedTeacherActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which reads "studentId" from this same intent; the
		// stored uid replaces any id the caller supplied.
		getIntent().putExtra("studentId", AccountUtils.getUserId(this));
		super.onCreate(savedInstanceState);
	}
}
