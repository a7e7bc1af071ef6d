/*
 * Volley string request for the recharge report that builds its form parameters from the report's
 * live widgets when Volley asks for them. It is therefore the field and spinner values at that
 * moment that are sent, not those from when the request was created.
 */
package com.lorvelor.activity.reports;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

 class RechargeReportRequest extends StringRequest {
    final DistributorRechargeReport report;

    RechargeReportRequest(DistributorRechargeReport report, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.report = report;
    }

    @Override // com.android.volley.Request
    protected Map<String,String> getParams() {
        String[] endDate = this.report.endDateField.getText().toString().split("-");
        String[] startDate = this.report.startDateField.getText().toString().split("-");
        // The auth token comes from the report's PreferenceStore. Both dates are reordered from
        // dd-MM-yyyy to yyyy-MM-dd by splitting on dashes.
        Map<String,String> hashMap = new HashMap<>();
        hashMap.put("token", this.report.config.getAuthToken());
        hashMap.put("start_date", startDate[2] + "-" + startDate[1] + "-" + startDate[0]);
        hashMap.put("end_date", endDate[2] + "-" + endDate[1] + "-" + endDate[0]);
        // The agent spinner's position indexes retailers directly, so the spinner entries must be
        // in the same order as that list. An empty date field has no dashes and makes the
        // index lookups above throw.
        hashMap.put("agent", this.report.retailers.get(this.report.agentSpinner.getSelectedItemPosition()).getId());
        // The status is sent as the spinner position, so position 0 is sent as "0".
        hashMap.put("type", String.valueOf(this.report.statusSpinner.getSelectedItemPosition()));
        return hashMap;
    }
}
