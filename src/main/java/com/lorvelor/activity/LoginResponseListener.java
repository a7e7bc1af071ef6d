/*
 * Success callback for the login request; Volley calls onResponse, which forwards to
 * handleLoginResponse.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.beans.LoginResponse;

class LoginResponseListener implements Response.Listener<LoginResponse> {
	final LoginActivity activity;
	LoginResponseListener(LoginActivity activity) { this.activity = activity; }

	public void handleLoginResponse(LoginResponse login) {
		activity.loginButton.setEnabled(true);
		activity.hideProgress();
		// The server signals failure with the string "true" in the error field and puts the reason
		// in data.msg.
		if (login.getError().equals("true")) {
			activity.showErrorSnackbar(activity.mainLayout, login.getData().getMsg());
		} else {
			// The typed credentials, the remember-me choice, and the token and profile fields from
			// the response are saved before the PIN screen opens.
			activity.session.saveUserSession(true, activity.rememberCheckBox.isChecked(), activity.username, activity.password, login.getData().getToken(),
					login.getData().getCurrent_balance(), login.getData().getRetailer_name(), login.getData().getUser_type(), login.getData().getEmailid(), login.getData().getDist_mobile());
			activity.startActivity(new Intent(activity, LoginPinActivity.class));
			activity.finish();
		}
	}

	@Override
	public void onResponse(LoginResponse response) { handleLoginResponse(response); }
}
