/*
 * Positive action of the account error dialogs; it calls loadAccount on the parent listener's
 * activity.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class MyAccountRetryListener implements DialogInterface.OnClickListener {
	final MyAccountErrorListener parent;
	MyAccountRetryListener(MyAccountErrorListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadAccount();
	}
}
