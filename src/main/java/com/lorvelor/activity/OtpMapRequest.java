/*
 * String request whose form parameters are the map given to its constructor, fixed when the
 * request is built rather than read from the screen when the body is made.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class OtpMapRequest extends StringRequest {

    final VerifyOtpActivity otpActivity;

    final Map params;

    OtpMapRequest(VerifyOtpActivity otpActivity, int method, String url,
                  Response.Listener<String> responseListener, Response.ErrorListener errorListener, Map params) {
        super(method, url, responseListener, errorListener);
        this.otpActivity = otpActivity;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }
}
