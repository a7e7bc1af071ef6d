/*
 * Volley string request for paying the electricity bill. Volley calls getParams when it builds the
 * form body, so the values are read from the activity's inputs, session and stored bill at send
 * time, not when the request is constructed.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ElectricityBillPaymentRequest extends StringRequest {
    final ElectricityBillActivity activity;

    ElectricityBillPaymentRequest(final ElectricityBillActivity activity, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The session's auth token is sent under the key username.
        hashMap.put("username", this.activity.session.getAuthToken());
        hashMap.put("billing_unit", this.activity.billUnitInput.getText().toString());
        hashMap.put("Processing_cycle_code", this.activity.processingCycleInput.getText().toString());
        hashMap.put("consumer_number", this.activity.consumerNoInput.getText().toString());
        // The amount comes from the fetched bill rather than from any typed value, so
        // activity.bill must be set before the request is sent.
        hashMap.put("amount", this.activity.bill.getResponse().getBillAmount());
        return hashMap;
    }
}
