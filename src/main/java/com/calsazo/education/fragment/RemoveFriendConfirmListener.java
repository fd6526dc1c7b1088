/*
 * Positive-button handler of the remove-friend dialog; it reads the fragment's friendId at click
 * time and asks the fragment to remove that friend.
 */
package com.calsazo.education.fragment;

import android.content.DialogInterface;

class RemoveFriendConfirmListener implements DialogInterface.OnClickListener {

	private final FriendDetailNewFragment fragment;

	RemoveFriendConfirmListener(FriendDetailNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.removeFriend(fragment.friendId);
	}
}
