/*
 * Handles the bill payment reply. It reloads recent transactions and hides progress, then shows
 * one exact text as a minimum-amount message. Any other reply is parsed as JSON: on error it shows
 * data.msg, otherwise it passes data to onPaymentSuccess. Malformed JSON gives a general snackbar.
 */
package com.lorvelor.activity.rechargerequest;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ElectricityBillPaymentResponseListener implements Response.Listener {
    final ElectricityBillActivity activity;

    ElectricityBillPaymentResponseListener(final ElectricityBillActivity activity) {
        this.activity = activity;
    }

    public void onPaymentReply(final String reply) {
        this.activity.loadLastTransactions();
        this.activity.hideProgress();
        // The comparison is exact, including the leading space, so any other wording falls through
        // to JSON parsing.
        if (reply.equals(" Minimum amount 10 INR For Recharge.")) {
            this.activity.showErrorSnackbar(this.activity.mainLayout, reply);
        }
        else {
            try {
                final JSONObject jsonObject = new JSONObject(reply);
                // error is read as a string, and only the text "true" counts as a failure; any
                // other value is handled as success.
                if (jsonObject.getString("error").equals("true")) {
                    this.activity.showErrorSnackbar(this.activity.mainLayout, jsonObject.getJSONObject("data").getString("msg"));
                }
                else {
                    this.activity.onPaymentSuccess(jsonObject.getJSONObject("data"));
                }
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
                this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
            }
        }
        this.activity.hideProgress();
        // The raw reply is logged after every path has been handled.
        Log.d("resp", reply);
    }

    @Override
    public void onResponse(final Object o) {
        this.onPaymentReply((String)o);
    }
}
