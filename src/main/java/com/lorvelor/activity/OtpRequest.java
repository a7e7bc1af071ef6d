/*
 * String request whose form parameters are read from the OTP activity when Volley asks for them:
 * the session token, the mobile number and the OTP field's current text.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OtpRequest extends StringRequest {

    final VerifyOtpActivity otpActivity;

    OtpRequest(VerifyOtpActivity otpActivity, int method, String url,
               Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.otpActivity = otpActivity;
    }

    @Override
    protected Map<String, String> getParams() {

        // A new map is built on each call, so changes to the OTP field made before the body is
        // built are picked up.
        Map<String, String> params = new HashMap<>();
        params.put("token", otpActivity.session.getAuthToken());
        params.put("mobile_no", otpActivity.mobileNo);
        params.put("otp", otpActivity.otpField.getText().toString());
        return params;
    }
}
