/*
 * Reports a successful OTP request by showing the server's message in a success snackbar.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.helper.ChangePasswordResponse;

class OtpResponseListener implements Response.Listener{

    final ChangePasswordActivity activity;

    OtpResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onOtpReceived(ChangePasswordResponse response){
        // Any exception in this block, such as missing reply data, falls back to the fixed "Please
        // Await OTP" text.
        try {
            activity.hideProgress();

            activity.showSuccessSnackbar(activity.mainLayout, response.getData().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            activity.showSuccessSnackbar(activity.mainLayout, "Please Await OTP");
        }
    }

    @Override
    public void onResponse(Object response) {
        onOtpReceived((ChangePasswordResponse) response);
    }
}
