/*
 * Handles a parsed IFSC lookup: after hiding progress, it clears the IFSC field and shows "No data
 * found" when the error flag is "true", and otherwise fills the field with the first entry's IFSC
 * code.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.lorvelor.beans.IFSC;

class IfscResponseListener implements Response.Listener {
    final AddBenificiaryActivity activity;

    IfscResponseListener(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    public void handleIfscResponse(IFSC ifsc)
    {
        this.activity.hideProgress();
        if(ifsc.getError().equals("true"))
        {
            this.activity.showErrorSnackbar(this.activity.mainScrollView, "No data found");
            this.activity.ifscEditText.setText("");
        }
        else
            this.activity.ifscEditText.setText(ifsc.getData().get(0).getIfsc_code());
    }

    @Override
    public void onResponse(Object response)
    {
        this.handleIfscResponse((IFSC) response);
    }
}
