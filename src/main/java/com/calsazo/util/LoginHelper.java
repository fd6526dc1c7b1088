package com.calsazo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the sign-in service, which is not part of this app: it only asks the user to sign in.
 */
public class LoginHelper {

	public static void toLogin(Context context) {
		Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
	}
}
