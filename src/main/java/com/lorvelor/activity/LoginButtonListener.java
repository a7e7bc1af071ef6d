/*
 * Login button handler. When validateInput passes, it copies the typed user id and password into
 * the activity. If the session already holds an FCM token it logs in at once; otherwise it runs
 * FcmTokenTask first.
 */
package com.lorvelor.activity;

import android.text.TextUtils;
import android.view.View;

class LoginButtonListener implements android.view.View.OnClickListener {
	final LoginActivity activity;
	LoginButtonListener(LoginActivity activity) { this.activity = activity; }

	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.username = activity.userIdInput.getText().toString();
			activity.password = activity.passwordInput.getText().toString();
			if (!TextUtils.isEmpty(activity.session.getFcmToken())) { activity.attemptLogin(); }
			else { new FcmTokenTask(activity).execute(new String[0]); }
		}
	}
}
