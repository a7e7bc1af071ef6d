/*
 * Volley string request that posts an OTP together with the session token and the activity's
 * transaction id as form parameters.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OtpVerifyRequest extends StringRequest
{
    final DMROtpActivity activity;
    final String otp;

    OtpVerifyRequest(DMROtpActivity activity, int method,String url, Response.Listener listener,Response.ErrorListener errorlistener,String otp)
    {
        super(method,url, listener, errorlistener);
        this.activity = activity;
        this.otp = otp;
    }

    /**
     * Volley reads these at send time: the OTP was fixed when the request was constructed, while
     * the token and txn_id are taken from the activity at that moment.
     */
    @Override
    protected Map<String, String> getParams()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", this.activity.session.getAuthToken());
        map.put("txn_id", this.activity.txnId);
        map.put("otp", otp);
        return map;
    }
}
