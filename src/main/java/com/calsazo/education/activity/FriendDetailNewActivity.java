/*
 * Hosts the friend profile screen: it copies the "friendId" and "currentTab" extras into public
 * fields, readable by the fragments it hosts, and adds a FriendDetailNewFragment to the content
 * area.
 */
package com.calsazo.education.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calsazo.education.fragment.FriendDetailNewFragment;
import com.calsazo.education.model.FriendDetailModel;

public class FriendDetailNewActivity extends FragmentActivity {

	public String friendId;
	public int currentTab;
	/**
	 * Left null here; onCreate does not fill it.
	 */
	public FriendDetailModel friendDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		friendId = getIntent().getStringExtra("friendId");
		// Defaults to tab 0 when the extra is absent.
		currentTab = getIntent().getIntExtra("currentTab", 0);
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendDetailNewFragment()).commit();
	}
}
