/*
 * Logs out from the PIN screen. It clears the stored login PIN to an empty string, opens
 * LoginActivity as a new task that clears the existing back stack, and finishes this screen.
 */
package com.lorvelor.activity;

import android.content.Intent;
import android.view.View;

class LoginPinLogoutListener implements View.OnClickListener {
	final LoginPinActivity activity;
	LoginPinLogoutListener(LoginPinActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.session.setLoginPin("");
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
