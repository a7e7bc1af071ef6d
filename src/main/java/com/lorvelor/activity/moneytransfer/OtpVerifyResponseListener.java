/*
 * Parses the raw JSON reply to an OTP verification, hiding progress first in every case. Status
 * "0" shows the server message as a toast and closes DMROtpActivity, "1" or "-1" show it in a
 * snackbar, and a reply without a status shows a generic error.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;

import org.json.JSONObject;

class OtpVerifyResponseListener implements Response.Listener {
    final DMROtpActivity activity;

    OtpVerifyResponseListener(DMROtpActivity activity)
    {
        this.activity = activity;
    }

    public void handleOtpStatusResponse(String response)
    {
        this.activity.hideProgress();
        try
        {
            // Invalid JSON or a missing "message" throws a JSONException, which is caught below,
            // so the user sees only the hidden progress.
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.has("response_status_id"))
            {
                // getString converts a numeric status to text, so a JSON number 0 still matches
                // "0".
                if (jSONObject.getString("response_status_id").equals("0"))
                {
                    this.activity.alertHelper.showToast(jSONObject.getString("message"));
                    this.activity.finish();
                }
                else if (jSONObject.getString("response_status_id").equals("1") || jSONObject.getString("response_status_id").equals("-1"))
                {
                    String message = jSONObject.getString("message");
                    this.activity.showErrorSnackbar(this.activity.mainLayout, message);
                }
            }
            else
                this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast needs the request to deliver a String, as a StringRequest does.
        this.handleOtpStatusResponse((String) response);
    }
}
