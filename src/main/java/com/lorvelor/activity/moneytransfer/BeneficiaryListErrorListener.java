/*
 * Reacts to a failed beneficiary-list request. It logs the message, hides progress, and picks a
 * reaction from the error's Volley subtype: retry dialogs for network and timeout errors,
 * snackbars for server and connection errors. Each dialog is stored in the activity's retryDialog
 * field and wired to a DismissClickListener. Any exception raised while showing these is caught
 * and logged.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.lorvelor.helper.DialogHelper;

class BeneficiaryListErrorListener implements Response.ErrorListener {
        final BeneficiaryListActivity activity;

        BeneficiaryListErrorListener(BeneficiaryListActivity beneficiaryListActivity) {
                activity=beneficiaryListActivity;
        }

    @Override
    public void onErrorResponse(VolleyError error) {

        VolleyLog.d("Error: " + error.getMessage());
        activity.hideProgress();

        try {
            DismissClickListener listener = new DismissClickListener(this);
            // An error matching none of the branches, ParseError included, leaves the user with
            // only the hidden progress indicator and the log entry.
            if (error instanceof NetworkError) {
                activity.retryDialog = DialogHelper.showNoNetworkDialog(activity, listener);

            } else if (error instanceof ServerError) {

                activity.showSuccessSnackbar(activity.mainLayout, "Server error");
            } else if (error instanceof NoConnectionError) {

                activity.showSuccessSnackbar(activity.mainLayout, "Unable to connect server !");
            } else if (error instanceof TimeoutError) {

                activity.retryDialog = DialogHelper.showTimeoutDialog(activity, listener);

            } else if (error instanceof ParseError) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
