/*
 * Handles a failed login request. It re-enables the login button and hides progress, then reacts
 * by error type. A network or timeout error stores a DialogHelper dialog in activity.retryDialog,
 * and that dialog's positive action, LoginRetryListener, calls attemptLogin again. A server error
 * shows a snackbar on the main layout.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class LoginErrorListener implements Response.ErrorListener {
	final LoginActivity activity;
	LoginErrorListener(LoginActivity activity) { this.activity = activity; }

	public void onErrorResponse(VolleyError error) {
		try {
			// The button is re-enabled first, so the user can submit again even if the dialog step
			// below throws.
			activity.loginButton.setEnabled(true);
			activity.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DialogInterface.OnClickListener onPositive = new LoginRetryListener(this);
			if (error instanceof NetworkError) {
				activity.retryDialog = DialogHelper.createNetworkErrorDialog(activity, onPositive);
			} else if (error instanceof ServerError) {
				activity.showSuccessSnackbar(activity.mainLayout, "Server error");
			} else if (error instanceof NoConnectionError) {
				activity.showSuccessSnackbar(activity.mainLayout, "Unable to connect server !");
			} else if (error instanceof TimeoutError) {
				activity.retryDialog = DialogHelper.createTimeoutDialog(activity, onPositive);
			} else if (error instanceof ParseError) {
				// parse errors are ignored
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
