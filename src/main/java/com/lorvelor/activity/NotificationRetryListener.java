/*
 * Positive action of the notification error dialogs; it calls loadNotifications on the parent
 * listener's activity.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class NotificationRetryListener implements DialogInterface.OnClickListener {
	final NotificationErrorListener parent;
	NotificationRetryListener(NotificationErrorListener parent) { this.parent = parent; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadNotifications();
	}
}
