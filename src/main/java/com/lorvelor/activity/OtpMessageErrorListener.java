package com.lorvelor.activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvelor.helper.DialogHelper;

import org.json.JSONObject;

/**
 * Error handler for the beneficiary OTP resend; an error message in JSON is parsed as the reply body.
 */
class OtpMessageErrorListener implements Response.ErrorListener {

    final VerifyOtpActivity otpActivity;

    OtpMessageErrorListener(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            otpActivity.hideProgress();
            // Only a JSON message is parsed; plain exception text goes to the type branches below.
            if (error.getLocalizedMessage() != null && error.getMessage().startsWith("{")) {
                JSONObject object = new JSONObject(error.getMessage());

                // Only status "false" shows the message; other values show nothing.
                if (object.getString("status").equals("false")) {
                    otpActivity.messageHelper
                            .showMessage(object.getString("message"));
                }

            } else {

                OtpMessageClickListener listener = new
                        OtpMessageClickListener(this);

                // Reached when there is no JSON message; NoConnectionError falls into this network
                // branch.
                if (error instanceof NetworkError) {
                    otpActivity.retryDialog = DialogHelper
                            .showNetworkRetryDialog(otpActivity, listener);

                } else if (error instanceof ServerError) {
                    otpActivity.messageHelper
                            .showMessage("Server error");

                } else if (error instanceof NoConnectionError) {
                    otpActivity.messageHelper
                            .showMessage("Unable to connect server !");

                } else if (error instanceof TimeoutError) {
                    otpActivity.retryDialog = DialogHelper.showTimeoutRetryDialog(otpActivity, listener);
                } else if (error instanceof ParseError) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
