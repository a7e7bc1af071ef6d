package com.lorvelor.distributor;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the picked agent and date range, read from the screen when Volley asks for the
 * parameters; the dates go as yyyy-MM-dd.
 */
class BusinessReportRequest extends StringRequest {
    final AgentBusinessActivity activity;

    BusinessReportRequest(AgentBusinessActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        String[] startDate = activity.startDateField.getText().toString().split("-");
        String[] endDate = activity.endDateField.getText().toString().split("-");
        Map<String, String> params = new HashMap<>();
        params.put("token", activity.userSession.getAuthToken());
        params.put("agent", activity.retailers.get(activity.agentSpinner.getSelectedItemPosition()).getId());
        params.put("start_date", startDate[2] + "-" + startDate[1] + "-" + startDate[0]);
        params.put("end_date", endDate[2] + "-" + endDate[1] + "-" + endDate[0]);
        return params;
    }
}
