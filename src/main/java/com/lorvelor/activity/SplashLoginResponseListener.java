/*
 * Handles the automatic login started from the splash screen. On a server-reported error it opens
 * LoginActivity. On success it saves the session again, combining the stored user name, password
 * and isLoggedOut value with the fresh token and profile fields, then opens the PIN screen. The
 * splash screen finishes in both cases.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.beans.LoginResponse;

class SplashLoginResponseListener implements Response.Listener<LoginResponse> {
	final SplashActivity activity;
	SplashLoginResponseListener(SplashActivity activity) { this.activity = activity; }

	public void handleSplashLogin(LoginResponse login) {
		activity.hideProgress();
		if (login.getError().equals("true")) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			activity.userSession.saveUserSession(true, activity.userSession.isLoggedOut(), activity.userSession.getUserName(), activity.userSession.getPassword(),
					login.getData().getToken(), login.getData().getCurrent_balance(), login.getData().getRetailer_name(), login.getData().getUser_type(),
					login.getData().getEmailid(), login.getData().getDist_mobile());
			activity.startActivity(new Intent(activity, LoginPinActivity.class));
		}
		activity.finish();
	}

	@Override
	public void onResponse(LoginResponse response) { handleSplashLogin(response); }
}
