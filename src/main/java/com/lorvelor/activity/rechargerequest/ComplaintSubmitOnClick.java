/*
 * Handles the submit button of the complaint dialog for an earlier transaction. It first checks
 * that a complaint type was chosen and that the network is up. It then builds the request fields
 * from the session token, the stored transaction record and the typed text, and passes them to the
 * activity's submitComplaint together with the dialog, so the reply listeners can close that
 * dialog later.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvelor.beans.LastTransaction;

import java.util.HashMap;

class ComplaintSubmitOnClick implements View.OnClickListener {
    final EditText complaintText;
    final Spinner spinner;
    final LastTransaction.Data data;
    final android.support.v7.app.AlertDialog dialog;
    final ElectricityBillActivity activity;

    ComplaintSubmitOnClick(final ElectricityBillActivity activity, final Spinner spinner,
        final LastTransaction.Data data, final EditText complaintText, final android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.spinner = spinner;
        this.data = data;
        this.complaintText = complaintText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Position 0 of the spinner acts as the unselected prompt, so a real complaint type must
        // sit at position 1 or later.
        if (this.spinner.getSelectedItemPosition() == 0) {
            this.activity.alertHelper.showAlert("Select complaint type");
        }
        else if (!this.activity.isNetworkAvailable()) {
            // 3000 is the snackbar duration in milliseconds.
            Snackbar.make(this.activity.mainLayout, "Check Network ", 3000).show();
        }
        else {
            this.activity.showProgress();
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("token", this.activity.session.getAuthToken());
            hashMap.put("recharge_id", this.data.getId());
            // The body is the typed text, two spaces, then the selected type; for example "No
            // credit" with "Failed" gives "No credit  Failed". The type is also sent alone as the
            // subject.
            hashMap.put("complain", this.complaintText.getText().toString() + "  " + this.spinner.getSelectedItem().toString());
            hashMap.put("subject", this.spinner.getSelectedItem().toString());
            hashMap.put("mob_no", this.data.getMobileno());
            hashMap.put("status", this.data.getStatus());
            hashMap.put("op_id", this.data.getTransaction_no());
            this.activity.submitComplaint(hashMap, this.dialog);
        }
    }
}
