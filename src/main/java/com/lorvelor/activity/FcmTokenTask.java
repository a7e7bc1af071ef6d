/*
 * Fetches a Firebase Cloud Messaging token off the UI thread and subscribes to the "global" topic.
 * Back on the UI thread, it either stores the token and starts login or shows an error.
 */
package com.lorvelor.activity;

import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmTokenTask extends AsyncTask<String, Void, String> {
	final LoginActivity activity;
	/**
	 * "NA" marks that no token was obtained; handleFcmToken tests this field, not its argument.
	 */
	private String token = "NA";
	public FcmTokenTask(LoginActivity activity) { this.activity = activity; }

	protected String fetchFcmToken(String... params) {
		try {
			token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");
			FirebaseMessaging.getInstance().subscribeToTopic("global");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	protected void handleFcmToken(String token) {
		super.onPostExecute(token);
		if (this.token.equals("NA")) {
			activity.alertHelper.showError("Network error please try again later");
		} else {
			activity.session.setFcmToken(token);
			activity.attemptLogin();
		}
	}

	@Override
	protected String doInBackground(String... params) { return fetchFcmToken(params); }

	@Override
	protected void onPostExecute(String token) { handleFcmToken(token); }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgress();
	}
}
