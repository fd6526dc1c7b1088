/*
 * Clears the fragment's popupMenu field whenever the popup is dismissed, so the fragment no longer
 * holds a closed window.
 */
package com.calsazo.education.fragment;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {

	private final FriendDetailNewFragment fragment;

	MenuDismissListener(FriendDetailNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		fragment.popupMenu = null;
	}
}
