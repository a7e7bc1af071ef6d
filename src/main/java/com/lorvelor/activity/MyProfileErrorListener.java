/*
 * Handles a failed profile load. It re-enables the update button and hides progress, then reacts
 * by error type. A network or timeout error stores a DialogHelper dialog in activity.errorDialog,
 * and that dialog's positive action, MyProfileRetryListener, reloads the profile. A server or
 * parse error shows an error snackbar on the profile layout.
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

class MyProfileErrorListener implements Response.ErrorListener {
	final MyProfileActivity activity;
	MyProfileErrorListener(MyProfileActivity activity) { this.activity = activity; }

	public void onErrorResponse(VolleyError error) {
		try {
			// The button and progress are reset in their own try block, so the error reaction
			// below runs even if this step throws.
			activity.updateButton.setEnabled(true);
			activity.hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DialogInterface.OnClickListener onPositive = new MyProfileRetryListener(this);
			if (error instanceof NetworkError) {
				activity.errorDialog = DialogHelper.createNetworkErrorDialog(activity, onPositive);
			} else if (error instanceof ServerError) {
				activity.showErrorSnackbar(activity.profileLayout, "Server error");
			} else if (error instanceof NoConnectionError) {
				activity.showErrorSnackbar(activity.profileLayout, "Unable to connect server !");
			} else if (error instanceof TimeoutError) {
				activity.errorDialog = DialogHelper.createTimeoutDialog(activity, onPositive);
			} else if (error instanceof ParseError) {
				activity.showErrorSnackbar(activity.profileLayout, "Server error");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
