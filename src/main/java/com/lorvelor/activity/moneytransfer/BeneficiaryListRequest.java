/*
 * Volley calls getParams only when it encodes the body, so the token and mobile number are read
 * from the activity at send time, not when the request is built.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form fields for the remitter's beneficiary list: the session token and the remitter's mobile.
 */
class BeneficiaryListRequest extends StringRequest {

        final BeneficiaryListActivity activity;

        BeneficiaryListRequest(BeneficiaryListActivity beneficiaryListActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
                // Replies arrive as raw strings; parsing them is left to the listener.
                super(method, url, listener, errorListener);
                activity = beneficiaryListActivity;
        }

        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", this.activity.session.getAuthToken());
            params.put("mobile_no", this.activity.mobileNo);
            return params;
        }
}
