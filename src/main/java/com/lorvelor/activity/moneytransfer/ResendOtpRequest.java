/*
 * String POST whose form body carries the session token and the activity's txnId. Volley reads
 * both when it builds the body, so txnId must be set on DMROtpActivity before the request is sent.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResendOtpRequest extends StringRequest
{
    final DMROtpActivity activity;

    ResendOtpRequest(DMROtpActivity activity, int method,String url, Response.Listener listener,Response.ErrorListener errorlistener)
    {
        super(method,url, listener, errorlistener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", this.activity.session.getAuthToken());
        map.put("txn_id", this.activity.txnId);
        return map;
    }
}
