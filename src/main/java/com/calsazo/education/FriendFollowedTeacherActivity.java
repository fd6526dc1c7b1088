/*
 * Shows the teachers a student follows by placing a FriendFollowedTeacherFragment, built from the
 * "studentId" intent extra, in the content area.
 */
package com.calsazo.education;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calsazo.education.fragment.FriendFollowedTeacherFragment;

public class FriendFollowedTeacherActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra yields a null id, which is passed on unchanged.
		getSupportFragmentManager().beginTransaction().add(android.R.id.content,
				FriendFollowedTeacherFragment.newInstance(getIntent().getStringExtra("studentId"))).commit();
	}
}
