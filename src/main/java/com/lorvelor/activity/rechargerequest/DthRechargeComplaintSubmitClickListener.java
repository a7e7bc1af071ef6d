/*
 * Checks and sends a complaint about one past recharge. The checks run in order: the
 * complaint-type spinner, then network availability. Only then does it build request parameters
 * from the session token, the chosen transaction and the typed text. It passes them, with the
 * dialog, to submitComplaint, so the complaint listeners can close the dialog later.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvelor.beans.LastTransaction;

import java.util.HashMap;
import java.util.Map;

class DthRechargeComplaintSubmitClickListener implements View.OnClickListener {


    final DthRechargeActivity activity;
    final EditText text;
    final AlertDialog dialog;
    final LastTransaction.Data data;
    final Spinner spinner;

    DthRechargeComplaintSubmitClickListener(DthRechargeActivity activity, Spinner spinner, LastTransaction.Data data, EditText text,AlertDialog dialog) {
        this.activity = activity;
        this.spinner = spinner;
        this.data = data;
        this.text = text;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        // Position 0 counts as no selection, so the first spinner entry can never be submitted.
        if (spinner.getSelectedItemPosition() == 0) {

            activity.alertHelper.showError("Select complaint type");
        }
        else if (!activity.isNetworkAvailable()) {

            // A Snackbar duration of 3000 is a custom length in milliseconds.
            Snackbar.make(activity.rlDthMain, "Check Network ", 3000).show();
        }
        else {
            // Progress shown here is hidden by the complaint response or error listener.
            activity.showProgress();
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", activity.userSession.getAuthToken());
            params.put("recharge_id", data.getId());
            // The text is joined to the type with two spaces; for example, text "late" with type
            // "T" gives "late  T".
            params.put("complain", text.getText().toString() + "  " + spinner.getSelectedItem().toString());
            params.put("subject", spinner.getSelectedItem().toString());
            params.put("mob_no", data.getMobileno());
            params.put("status", data.getStatus());
            params.put("op_id", data.getTransaction_no());
            activity.submitComplaint(params, dialog);
        }
    }
}
