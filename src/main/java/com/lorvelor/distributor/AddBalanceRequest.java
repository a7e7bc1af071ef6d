package com.lorvelor.distributor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * Posts the add-balance form as given.
 */
class AddBalanceRequest extends StringRequest {
    final RetailerAddBalanceActivity activity;
    final Map<String, String> params;

    AddBalanceRequest(RetailerAddBalanceActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
