/*
 * Handles the submit button of a complaint dialog for a transaction held as a raw map. onClick
 * first requires a complaint type other than the spinner's first entry, then checks the network
 * and shows progress. It builds a form-style parameter map from the auth token, the map's
 * "trans_id", "mobile_no" and "status" entries and the typed text. That map and the dialog go to
 * the activity's submitComplaint, which sends the request; the dialog stays open here.
 */
package com.lorvelor.activity.reports;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.HashMap;
import java.util.Map;

class DmrComplaintClickListener implements View.OnClickListener {
   /**
    * Transaction row as a map keyed by server field names; only "trans_id", "mobile_no" and
    * "status" are read from it.
    */
   final HashMap transaction;
   final Spinner complaintType;
   final AlertDialog dialog;
   final EditText complaintText;
   final DMRTransactionActivity activity;

   DmrComplaintClickListener(DMRTransactionActivity activity, Spinner complaintType, HashMap transaction, EditText complaintText, AlertDialog dialog) {
      this.activity = activity;
      this.complaintType = complaintType;
      this.transaction = transaction;
      this.complaintText = complaintText;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // Position 0 counts as "no type chosen", so the first spinner entry acts as a prompt and is
      // never sent.
      if(this.complaintType.getSelectedItemPosition() == 0) {
         this.activity.alertHelper.showError("Select complaint type");
      } else {
         if(!this.activity.isNetworkAvailable()) {
            // Returns before showProgress, so no progress indicator is left running when offline;
            // 3000 is the Snackbar duration in milliseconds.
            Snackbar.make(this.activity.mainLayout, "Check Network ", 3000).show();
            return;
         }

         this.activity.showProgress();
         Map params = new HashMap();
         params.put("token", this.activity.config.getAuthToken());
         params.put("recharge_id", this.transaction.get("trans_id"));
         // The complain value is the typed text, two spaces, then the type label: "No credit" with
         // type "Failed" gives "No credit  Failed". Empty text gives a value that starts with the
         // two spaces.
         StringBuilder complaint = (new StringBuilder()).append(this.complaintText.getText().toString()).append("  ");
         String selectedType = this.complaintType.getSelectedItem().toString();
         params.put("complain", complaint.append(selectedType).toString());
         selectedType = this.complaintType.getSelectedItem().toString();
         params.put("subject", selectedType);
         params.put("mob_no", this.transaction.get("mobile_no"));
         params.put("status", this.transaction.get("status"));
         params.put("op_id", this.transaction.get("trans_id"));
         this.activity.submitComplaint(params, this.dialog);
      }

   }
}
