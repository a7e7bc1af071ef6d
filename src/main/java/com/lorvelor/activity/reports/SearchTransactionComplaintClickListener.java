/*
 * Submit handler for the complaint dialog of SearchTransactionActivity. It requires a complaint
 * type other than the spinner's first entry and checks network access. It then builds the request
 * parameters from the auth token, the selected transaction row and the form, and passes them with
 * the dialog to the activity's sendComplaint.
 */
package com.lorvelor.activity.reports;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvelor.beans.LastTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates the complaint form and sends the complaint.
 */
class SearchTransactionComplaintClickListener implements View.OnClickListener {

    final SearchTransactionActivity activity;
    final Spinner spinner;
    final LastTransaction.Data data;
    final EditText editText;
    final AlertDialog dialog;

    SearchTransactionComplaintClickListener(SearchTransactionActivity activity,
                                            Spinner spinner, LastTransaction.Data data,
                                            EditText editText, AlertDialog dialog) {
        this.activity = activity;
        this.spinner = spinner;
        this.data = data;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Position 0 counts as no type chosen, so the user gets an error message instead of a
        // request.
        if (spinner.getSelectedItemPosition() == 0) {
            activity.alertHelper.showError("Select complaint type");
        } else {
            if (activity.isNetworkAvailable()) {
                activity.showProgress();
                Map<String, String> params = new HashMap<>();
                params.put("token", activity.config.getAuthToken());
                params.put("recharge_id", data.getId());
                // The complain value joins the typed text, two spaces and the chosen type. For
                // example, text "abc" with type "X" gives "abc  X".
                params.put("complain", editText.getText().toString() + "  " + spinner.getSelectedItem().toString());
                params.put("subject", spinner.getSelectedItem().toString());
                params.put("mob_no", data.getMobileno());
                params.put("status", data.getStatus());
                params.put("op_id", data.getTransaction_no());
                activity.sendComplaint(params, dialog);

            } else {

                // Without a network, the handler only shows a snackbar for 3000 ms and leaves the
                // dialog open.
                Snackbar.make(activity.searchLayout, "Check Network ", 3000).show();
            }

        }

    }
}
