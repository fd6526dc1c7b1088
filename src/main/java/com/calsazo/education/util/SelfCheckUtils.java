/*
 * True only when a non-null id equals the stored signed-in id; with no one signed in it is false.
 */
package com.calsazo.education.util;

import android.content.Context;

import com.calsazo.education.account.AccountUtils;

public class SelfCheckUtils {

	public static boolean isSelf(String userId, Context context) {
		return userId != null && userId.equals(AccountUtils.getUserId(context));
	}
}
