/*
 * Positive action of the profile-load error dialogs; it calls loadProfile on the parent listener's
 * activity.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class MyProfileRetryListener implements DialogInterface.OnClickListener {
	final MyProfileErrorListener parent;
	MyProfileRetryListener(MyProfileErrorListener parent) { this.parent = parent; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadProfile();
	}
}
