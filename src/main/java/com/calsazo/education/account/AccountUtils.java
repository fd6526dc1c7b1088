/*
 * Reads the signed-in user's id from the private "account" preferences.
 */
package com.calsazo.education.account;

import android.content.Context;

import com.calsazo.education.util.StringUtils;

public class AccountUtils {

	public static String getUserId(Context context) {
		// Null when no "uid" has been stored.
		return context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("uid", null);
	}

	public static boolean isLoggedIn(Context context) {
		// An empty stored id counts as signed out, the same as a missing one.
		return !StringUtils.isEmpty(getUserId(context));
	}
}
