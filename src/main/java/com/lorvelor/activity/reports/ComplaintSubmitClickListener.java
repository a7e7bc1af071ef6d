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
 * Submit button of the distributor report's complaint dialog; sends the same fields as the
 * last-transaction complaint.
 */
class ComplaintSubmitClickListener implements View.OnClickListener {
    final DistributorRechargeReport report;
    final Spinner spinner;
    final LastTransaction.Data data;
    final EditText editText;
    final AlertDialog dialog;

    ComplaintSubmitClickListener(DistributorRechargeReport report, Spinner spinner, LastTransaction.Data data,
                                 EditText editText, AlertDialog dialog) {
        this.report = report;
        this.spinner = spinner;
        this.data = data;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Position 0 is the prompt, not a complaint type.
        if (spinner.getSelectedItemPosition() == 0) {
            report.alertHelper.showError("Select complaint type");
        } else if (!report.isNetworkAvailable()) {
            Snackbar.make(report.mainLayout, "Check Network ", 3000).show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("token", report.config.getAuthToken());
            params.put("recharge_id", data.getId());
            params.put("complain", editText.getText().toString() + "  " + spinner.getSelectedItem().toString());
            params.put("subject", spinner.getSelectedItem().toString());
            params.put("mob_no", data.getMobileno());
            params.put("status", data.getStatus());
            params.put("op_id", data.getTransaction_no());
            report.submitComplaint(params, dialog);
        }
    }
}
