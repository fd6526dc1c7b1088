/*
 * Drives the FriendScreensTest helpers in a fixed order: sign in first, then open the profile,
 * then read views from the resulting activity and print them as one block.
 */
package com.calsazo.education.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import com.calsazo.education.activity.FriendDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seni.enis.fzrq.R;

/** The README's start: prints the profile of -Dfriend as -Dviewer sees it. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		FriendScreensTest.signIn(System.getProperty("viewer", "1"));
		FriendDetailNewActivity a = FriendScreensTest.profile(System.getProperty("friend", "2"));
		// The tab strip is taken to be the first child of the pager's parent, so this lookup
		// depends on that layout order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_pager).getParent()).getChildAt(0);
		String shown = "";
		for (int id : new int[] {R.id.friend_name, R.id.school_grade, R.id.popularity}) shown += FriendScreensTest.text(a, id) + "\n";
		for (int i = 0; i < tabs.getChildCount(); i++) shown += ((TextView) tabs.getChildAt(i)).getText() + " ";
		System.out.println(shown);
	}
}
