/*
 * Handles a failed notification request. It hides progress and shows the empty-state text, then
 * reacts by error type. A network or timeout error stores a DialogHelper dialog in
 * activity.errorDialog, and that dialog's positive action, NotificationRetryListener, reloads the
 * notifications. A server error goes through alertHelper.showError.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;
import android.view.View;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

class NotificationErrorListener implements Response.ErrorListener {
	final NotificationActivity activity;
	NotificationErrorListener(NotificationActivity activity) { this.activity = activity; }

	public void onErrorResponse(VolleyError error) {
		try {
			activity.hideProgress();
			// The empty-state text becomes visible on every error, before the error type is
			// checked.
			activity.noNotificationsText.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DialogInterface.OnClickListener onPositive = new NotificationRetryListener(this);
			if (error instanceof NetworkError) {
				activity.errorDialog = DialogHelper.createNetworkErrorDialog(activity, onPositive);
			} else if (error instanceof ServerError) {
				activity.alertHelper.showError("Server error");
			} else if (error instanceof NoConnectionError) {
				activity.alertHelper.showError("Unable to connect server !");
			} else if (error instanceof TimeoutError) {
				activity.errorDialog = DialogHelper.createTimeoutDialog(activity, onPositive);
			} else if (error instanceof ParseError) {
				// parse errors are ignored
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
