/*
 * Submit handler for the complaint dialog on the search-by-date screen, with the transaction held
 * as a LastTransaction.Data bean. onClick rejects spinner position 0 and shows an error Snackbar
 * on the report layout when offline. Otherwise it shows progress and builds the parameter map from
 * the auth token, the bean's id, mobile number, status and transaction number, plus the complaint
 * text and type. It then passes the map and the dialog to the activity's submitComplaint.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvelor.beans.LastTransaction.Data;

import java.util.HashMap;
import java.util.Map;

class SearchByDateComplaintClickListener implements View.OnClickListener {
   final Spinner complaintType;
   final AlertDialog dialog;
   final Data transaction;
   final EditText complaintText;
   final SearchTransByDateActivity activity;

   SearchByDateComplaintClickListener(SearchTransByDateActivity activity, Spinner complaintType, Data transaction, EditText complaintText, AlertDialog dialog) {
      this.activity = activity;
      this.complaintType = complaintType;
      this.transaction = transaction;
      this.complaintText = complaintText;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // The first spinner entry counts as "nothing chosen", so it can never be sent as a type.
      if(this.complaintType.getSelectedItemPosition() == 0) {
         this.activity.alertHelper.showError("Select complaint type");
      } else {
         if(!this.activity.isNetworkAvailable()) {
            // Returns before showProgress, so nothing is left spinning when offline.
            this.activity.showErrorSnackbar(this.activity.reportByDateLayout, "Check Network ");
            return;
         }

         this.activity.showProgress();
         Map params = new HashMap();
         params.put("token", this.activity.config.getAuthToken());
         params.put("recharge_id", this.transaction.getId());
         // The complain value is the text, two spaces, then the type: "Late" with "Refund" gives
         // "Late  Refund".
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
