/*
 * Submit handler for the complaint dialog opened from the last-transactions list, with the
 * transaction held as a LastTransaction.Data bean. onClick rejects spinner position 0 and stops
 * with a Snackbar when offline. Otherwise it shows progress and fills a parameter map from the
 * auth token, the bean's id, mobile number, status and transaction number, plus the complaint text
 * and type. It then passes the map and the dialog to the activity's submitComplaint.
 */
package com.lorvelor.activity.reports;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvelor.beans.LastTransaction.Data;

import java.util.HashMap;
import java.util.Map;

class LastTransComplaintClickListener implements View.OnClickListener {
   final AlertDialog dialog;
   final Spinner complaintType;
   final EditText complaintText;
   final Data transaction;
   final LastTransActivity activity;

   LastTransComplaintClickListener(LastTransActivity activity, Spinner complaintType, Data transaction, EditText complaintText, AlertDialog dialog) {
      this.activity = activity;
      this.complaintType = complaintType;
      this.transaction = transaction;
      this.complaintText = complaintText;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // Position 0 counts as no selection, so the first entry of the type list can never be
      // submitted.
      if(this.complaintType.getSelectedItemPosition() == 0) {
         this.activity.alertHelper.showError("Select complaint type");
      } else {
         if(!this.activity.isNetworkAvailable()) {
            // Returns before showProgress, so nothing is left spinning when offline; 3000 is the
            // duration in milliseconds.
            Snackbar.make(this.activity.mainLayout, "Check Network ", 3000).show();
            return;
         }

         this.activity.showProgress();
         Map params = new HashMap();
         params.put("token", this.activity.config.getAuthToken());
         // recharge_id takes the bean's id, while op_id below takes its transaction number.
         params.put("recharge_id", this.transaction.getId());
         // The complaint body is the typed text, two spaces, then the type label, e.g. "Late" and
         // "Refund" give "Late  Refund".
         StringBuilder complaint = (new StringBuilder()).append(this.complaintText.getText().toString()).append("  ");
         String selectedType = this.complaintType.getSelectedItem().toString();
         params.put("complain", complaint.append(selectedType).toString());
         selectedType = this.complaintType.getSelectedItem().toString();
         params.put("subject", selectedType);
         params.put("mob_no", this.transaction.getMobileno());
         params.put("status", this.transaction.getStatus());
         params.put("op_id", this.transaction.getTransaction_no());
         this.activity.submitComplaint(params, this.dialog);
      }

   }
}
