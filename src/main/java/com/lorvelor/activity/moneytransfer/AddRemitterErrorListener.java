/*
 * Handles a failed add-remitter request from Volley: it hides the activity's progress indicator
 * first, then shows the error's localized message in a snackbar on the activity's scroll view.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddRemitterErrorListener implements Response.ErrorListener {
        final AddRemitterActivity activity;

        AddRemitterErrorListener(AddRemitterActivity addRemitterActivity) {
                activity=addRemitterActivity;
        }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        activity.showErrorSnackbar(activity.scrollView, error.getLocalizedMessage());
    }
}
