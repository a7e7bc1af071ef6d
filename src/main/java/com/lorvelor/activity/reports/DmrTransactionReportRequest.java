/*
 * Volley string request for the DMR transaction list. Like RechargeReportRequest it reads the
 * screen's fields when Volley asks for the form.
 */
package com.lorvelor.activity.reports;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DmrTransactionReportRequest extends StringRequest {
    final DMRTransactionActivity activity;

    DmrTransactionReportRequest(DMRTransactionActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    protected Map<String, String> getParams() {
        String[] endDate = this.activity.endDateField.getText().toString().split("-");
        String[] startDate = this.activity.startDateField.getText().toString().split("-");
        // Dates are reordered from dd-MM-yyyy to yyyy-MM-dd; the number is the mobile or account
        // number typed in the search field (empty in the last-10 mode).
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", this.activity.config.getAuthToken());
        hashMap.put("start_date", startDate[2] + "-" + startDate[1] + "-" + startDate[0]);
        hashMap.put("end_date", endDate[2] + "-" + endDate[1] + "-" + endDate[0]);
        hashMap.put("number", this.activity.searchNoField.getText().toString());
        return hashMap;
    }
}
