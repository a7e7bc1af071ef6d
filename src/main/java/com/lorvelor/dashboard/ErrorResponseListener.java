/*
 * Handles Volley errors for both the banner request and the wallet-balance request. It shows a
 * long toast for server errors and for failures to connect, and shows nothing for other error
 * types.
 */
package com.lorvelor.dashboard;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final DashboardFragment owner;

    ErrorResponseListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError myError) {
        try {
            DialogInterface.OnClickListener retryListner = new RetryDialogListener(this);
            // Volley's NoConnectionError is a subclass of NetworkError, so it is excluded here to
            // let it reach its own toast branch below.
            if (myError instanceof NetworkError && !(myError instanceof NoConnectionError)) {

            } else if (myError instanceof ServerError) {
                Toast.makeText(owner.getActivity(), "Server error", Toast.LENGTH_LONG).show();
            } else if (myError instanceof NoConnectionError) {
                Toast.makeText(owner.getActivity(), "Unable to connect server !", Toast.LENGTH_LONG).show();
            } else if (myError instanceof TimeoutError) {

            } else if (myError instanceof ParseError) {

            }
        } catch (Exception exception) {
            // Any exception while showing a toast is printed and not rethrown, so the error
            // callback returns normally.
            exception.printStackTrace();
        }
    }
}
