/*
 * Fills the add-money bank spinner from the added-banks reply. When the reply is flagged as an
 * error, it shows the server message and a single NO BANK entry; otherwise it lists the bank names
 * after a SELECT BANK prompt.
 */
package com.lorvelor.activity;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.BankAdded;

import java.util.ArrayList;

class FillBankSpinnerListener implements Response.Listener{

    final AddMoneyActivity activity;

    FillBankSpinnerListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    public void onBankListLoaded(BankAdded bankList){
        activity.hideProgress();

        String error = bankList.getError();

        ArrayList<BankAdded.Data> dataList;

        if (error.equals("true")) {

            // A refused reply must carry at least one data item for this message; a second, fixed
            // snackbar follows on mainLayout.
            activity.showErrorSnackbar(activity.submitButton, bankList.getData().get(0).getMsg());

            ArrayList<String> bankName = new ArrayList<>();
            bankName.add("NO BANK");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    R.layout.adapter_spinner, bankName);
            activity.bankSpinner.setAdapter(adapter);
            activity.showErrorSnackbar(activity.mainLayout, "You have not added any bank");
        } else {
            dataList = bankList.getData();

            if (dataList.size() == 0) {
                dataList.clear();
            } else {
                // Names are appended to activity.bankNames, which is not cleared here; for two
                // banks, a fresh list becomes SELECT BANK plus both names, three entries in server
                // order.
                activity.bankNames.add("SELECT BANK");
                int len = dataList.size();

                for (int i = 0; i < len; i++) {
                    activity.bankNames.add(dataList.get(i).getBank_name());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                        R.layout.adapter_spinner, activity.bankNames);
                activity.bankSpinner.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onBankListLoaded((BankAdded) response);
    }
}
