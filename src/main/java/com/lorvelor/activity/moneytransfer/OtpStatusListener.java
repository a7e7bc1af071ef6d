/*
 * Checks the reply to an OTP status request after hiding progress: a JSON body that contains
 * response_status_id is accepted silently, and any other JSON object brings a "Something went
 * wrong" snackbar.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;

import org.json.JSONObject;

class OtpStatusListener implements Response.Listener
{
    final DMROtpActivity activity;

    OtpStatusListener(DMROtpActivity activity)
    {
        this.activity = activity;
    }

    public void handleStatusResponse(String response)
    {
        this.activity.hideProgress();
        try
        {
            if(new JSONObject(response).has("response_status_id"))
                return;
            this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
        }
        catch(Exception e)
        {
            // A body that isn't JSON ends here and is only printed, with no message shown to the
            // user.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        this.handleStatusResponse((String) response);
    }
}
