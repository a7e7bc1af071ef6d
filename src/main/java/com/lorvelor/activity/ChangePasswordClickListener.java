/*
 * Checks the change-password form on click and calls changePassword only when the OTP, new and
 * confirm fields are filled and the two passwords match.
 */
package com.lorvelor.activity;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener{

    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure, which marks that field and focuses
        // it; a single space counts as filled, because only an exact empty string fails.
        if (activity.otpField.getText().toString().isEmpty()) {
            activity.otpField.setError("Enter Otp");
            activity.otpField.requestFocus();
        } else if (activity.newPasswordField.getText().toString().isEmpty()) {
            activity.newPasswordField.setError("Enter new password");
            activity.newPasswordField.requestFocus();

        } else if (activity.confirmPasswordField.getText().toString().isEmpty()) {
            activity.confirmPasswordField.setError("Enter confirm password");
            activity.confirmPasswordField.requestFocus();
        } else if (!activity.newPasswordField.getText().toString().equals(
                activity.confirmPasswordField.getText().toString())) {
            // Example: new "abc12" and confirm "abc13" pass the three empty checks and land here,
            // so the error sits on the confirm field.
            activity.confirmPasswordField.setError("New password and " +
                    "Confirm password not matched");
            activity.confirmPasswordField.requestFocus();
        } else {
            activity.changePassword();
        }
    }
}
