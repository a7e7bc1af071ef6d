/*
 * Volley string request for a DMR check status: posts the row's own map (trans_id and the other row
 * fields) with the auth token added.
 */
package com.lorvelor.activity.reports;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DmrTransactionRequest extends StringRequest {
    final DMRTransactionActivity activity;
    final HashMap<String, String> transactionMap;

    DmrTransactionRequest(DMRTransactionActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, HashMap<String, String> transactionMap) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.transactionMap = transactionMap;
    }

    @Override // com.android.volley.Request
    protected Map<String, String> getParams() {
        // A copy, so the row the adapter shows keeps no token.
        Map<String, String> params = new HashMap<>(this.transactionMap);
        params.put("token", this.activity.config.getAuthToken());
        return params;
    }
}
