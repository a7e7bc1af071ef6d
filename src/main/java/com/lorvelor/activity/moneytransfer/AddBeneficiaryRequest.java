/*
 * Volley string request that sends the new beneficiary's details as form parameters, taken from
 * the activity's session, mobile number and input fields.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AddBeneficiaryRequest extends StringRequest
{
    final AddBenificiaryActivity activity;

    AddBeneficiaryRequest(AddBenificiaryActivity addbenificiary_activity, int method,String url,Response.Listener listener,Response.ErrorListener errorlistener)
    {
        super(method,url, listener, errorlistener);
        this.activity = addbenificiary_activity;
    }

    /**
     * Volley calls this while building the body of a POST or PUT, so each value is read from the
     * fields at send time, not when the request is constructed.
     */
    @Override
    protected Map<String, String> getParams()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", this.activity.session.getAuthToken());
        map.put("mobileNo", this.activity.mobileNo);
        map.put("ifsc", this.activity.ifscEditText.getText().toString());
        map.put("acc_no", this.activity.accountNoEditText.getText().toString());
        // The bank code and the bank id are both looked up by the activity from the same bank name
        // text.
        map.put("bank_name", this.activity.getBankCode(this.activity.bankNameEditText.getText().toString()));
        map.put("bank_id", this.activity.getBankId(this.activity.bankNameEditText.getText().toString()));
        map.put("bene_name", this.activity.nameEditText.getText().toString());
        return map;
    }
}
