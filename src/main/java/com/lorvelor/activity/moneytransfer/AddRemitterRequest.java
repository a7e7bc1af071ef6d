/*
 * Volley string request that registers a remitter. The activity builds it with its own success and
 * error listeners, and Volley calls getParams when it writes the request body. That body carries
 * the session token together with the mobile number and customer name given at construction.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddRemitterRequest extends StringRequest {

        final String mobileNo;
        final String customerName;

        final AddRemitterActivity activity;

        AddRemitterRequest(AddRemitterActivity addRemitterActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String mobileNo, String customerName) {
                super(method, url, listener, errorListener);
                activity = addRemitterActivity;
                this.mobileNo = mobileNo;
                this.customerName = customerName;
        }


        /**
         * The token is read from the activity's session each time Volley asks for params, not when
         * the request object is built.
         */
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", this.activity.session.getAuthToken());
            params.put("mobile_no", this.mobileNo);
            params.put("cust_name", this.customerName);

            return params;
        }
}
