/*
 * Two-button alert: the negative button only closes it, while the positive one runs
 * confirmListener and then closes it.
 */
package com.calsazo.education.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog {

	public ConfirmDialog(Context context, String cancel, String confirm, String message,
			DialogInterface.OnClickListener confirmListener) {
		super(context);
		setMessage(message);
		// The cast selects the DialogInterface.OnClickListener overload for the null listener.
		setButton(BUTTON_NEGATIVE, cancel, (OnClickListener) null);
		setButton(BUTTON_POSITIVE, confirm, confirmListener);
	}
}
