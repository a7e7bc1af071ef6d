/*
 * Validates the add-remitter form when submit is clicked. Only when both fields pass and the
 * network is available does it hand the mobile number and name to the activity's registerCustomer.
 */
package com.lorvelor.activity.moneytransfer;

import android.view.View;

class AddRemitterSubmitListener  implements View.OnClickListener {
        final AddRemitterActivity activity;

        AddRemitterSubmitListener (AddRemitterActivity addRemitterActivity) {
                this.activity =addRemitterActivity;
        }

    @Override
    public void onClick(View v) {

        // Checks run in order and stop at the first failure, which gets the error text and focus.
        // This one counts characters only, so "98765" (5 characters) fails and any 10 characters
        // pass.
        if (activity.mobileNoEditText.getText().toString().length() < 10) {
            activity.mobileNoEditText.setError("Enter Valid Mobile Number");
            activity.mobileNoEditText.requestFocus();

        } else if (activity.nameEditText.getText().toString().isEmpty()) {
            activity.nameEditText.setError("Enter Valid Name");
            activity.nameEditText.requestFocus();

        } else if (activity.isNetworkAvailable()) {
            activity.registerCustomer(activity.mobileNoEditText.getText().toString(), activity.nameEditText.getText().toString());
        } else {
            activity.showErrorSnackbar(activity.scrollView, "Check Network ");
        }

    }
}
