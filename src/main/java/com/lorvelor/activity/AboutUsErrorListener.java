/*
 * Handles a failed Volley request on the about-us screen. It first hides the progress indicator,
 * then reacts by error type. A network or timeout error gets a DialogHelper dialog, stored in
 * activity.retryDialog, whose positive action is an ActivityRetryClickListener built around this
 * listener. A server or parse error shows a snackbar on the scroll view. Other error types get no
 * reaction.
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

class AboutUsErrorListener implements Response.ErrorListener {
	final AboutUsActivity activity;
	AboutUsErrorListener(AboutUsActivity activity) { this.activity = activity; }

	public void onErrorResponse(VolleyError error) {
		// Hiding progress has its own try block, so a failure there does not stop the error
		// reaction below.
		try {
			activity.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// One retry listener is built for each error and passed to whichever dialog the branch
			// below creates.
			DialogInterface.OnClickListener onPositive = new ActivityRetryClickListener(this);
			if (error instanceof NetworkError) {
				activity.retryDialog = DialogHelper.createNetworkErrorDialog(activity, onPositive);
			} else if (error instanceof ServerError) {
				activity.showSuccessSnackbar(activity.scrollView, "Server error");
			} else if (error instanceof NoConnectionError) {
				activity.showSuccessSnackbar(activity.scrollView, "Unable to connect server !");
			} else if (error instanceof TimeoutError) {
				activity.retryDialog = DialogHelper.createTimeoutDialog(activity, onPositive);
			} else if (error instanceof ParseError) {
				activity.showErrorSnackbar(activity.scrollView, "Server error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
