/*
 * Positive action of the login error dialogs; it calls attemptLogin again on the parent listener's
 * activity.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class LoginRetryListener implements DialogInterface.OnClickListener {
	final LoginErrorListener parent;
	LoginRetryListener(LoginErrorListener parent) { this.parent = parent; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.attemptLogin();
	}
}
