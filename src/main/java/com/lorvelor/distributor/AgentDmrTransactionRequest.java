package com.lorvelor.distributor;

import com.android.volley.Response;

/**
 * The DMR transaction search by agent; it posts the same agent and date range as the business
 * report.
 */
class AgentDmrTransactionRequest extends BusinessReportRequest {

    AgentDmrTransactionRequest(AgentBusinessActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(activity, method, url, listener, errorListener);
    }
}
