/*
 * Takes the parsed bank list, re-enables the bank name field, and then either shows the server's
 * error message or fills the field's drop-down with bank names. The list is kept on the activity,
 * and a BankItemClickListener is attached so that picking a name starts an IFSC lookup.
 */
package com.lorvelor.activity.moneytransfer;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.BenificiaryBankList;

import java.util.ArrayList;

class BankListResponseListener implements Response.Listener {
    final AddBenificiaryActivity activity;

    BankListResponseListener(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    public void handleBankList(BenificiaryBankList bank_list)
    {
        this.activity.hideProgress();
        this.activity.bankNameEditText.setEnabled(true);
        // The error flag is compared as a string; when it is "true", the message shown comes from
        // the first data entry.
        if(bank_list.getError().equals("true"))
            this.activity.alertHelper.showAlert(bank_list.getData().get(0).getMsg());
        else
        {
            this.activity.bankList = bank_list.getData();
            // Names are added in the same order as activity.bankList, so adapter position i
            // matches bankList index i.
            ArrayList bankNames = new ArrayList();
            for(int i = 0; i < this.activity.bankList.size(); i++)
                bankNames.add(this.activity.bankList.get(i).getBank_name());

            ArrayAdapter adapter = new ArrayAdapter(this.activity, R.layout.adapter_spinner, bankNames);
            adapter.setDropDownViewResource(R.layout.adapter_spinner);
            this.activity.bankNameEditText.setAdapter(adapter);
            this.activity.bankNameEditText.setOnItemClickListener(new BankItemClickListener(this));
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast expects the request to deliver an already parsed BenificiaryBankList.
        this.handleBankList((BenificiaryBankList) response);
    }

}
