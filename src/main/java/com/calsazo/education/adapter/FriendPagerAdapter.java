/*
 * Supplies the three pages of the friend profile pager; only page 1 has content, the learn list in
 * a FriendLearnFragment, while pages 0 and 2 are empty fragments.
 */
package com.calsazo.education.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calsazo.education.activity.FriendDetailNewActivity;
import com.calsazo.education.fragment.FriendLearnFragment;

public class FriendPagerAdapter extends FragmentPagerAdapter {

	public FriendPagerAdapter(FragmentManager fm, FriendDetailNewActivity activity) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter keeps the fragments it has created, so this runs once per position.
		return position == 1 ? new FriendLearnFragment() : new Fragment();
	}

	@Override
	public int getCount() {
		return 3;
	}
}
