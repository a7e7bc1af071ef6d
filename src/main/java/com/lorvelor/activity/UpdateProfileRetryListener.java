/*
 * Positive action of the update error dialogs; it calls loadProfile on the parent listener's
 * activity.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class UpdateProfileRetryListener implements DialogInterface.OnClickListener {
	final UpdateProfileErrorListener parent;
	UpdateProfileRetryListener(UpdateProfileErrorListener parent) { this.parent = parent; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadProfile();
	}
}
