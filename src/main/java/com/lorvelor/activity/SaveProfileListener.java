/*
 * Validates the profile form before saving. Fields are checked in a fixed order: business name,
 * contact person, mobile, email (first emptiness, then format through
 * MyProfileActivity.isValidEmail), then address. Only the first failing field gets an error and
 * focus. When every check passes, updateProfile is called.
 */
package com.lorvelor.activity;

import android.view.View;

class SaveProfileListener implements View.OnClickListener {
	final MyProfileActivity activity;
	SaveProfileListener(MyProfileActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		View focusView = null;
		// Each emptiness check uses isEmpty on the raw text, so a single space counts as filled.
		if (activity.businessNameInput.getText().toString().isEmpty()) {
			activity.businessNameInput.setError("Enter Business Name");
			focusView = activity.businessNameInput;
		} else if (activity.contactPersonInput.getText().toString().isEmpty()) {
			activity.contactPersonInput.setError("Enter Contact Person");
			focusView = activity.contactPersonInput;
		} else if (activity.mobileInput.getText().toString().isEmpty()) {
			activity.mobileInput.setError("Enter Valid Mobile Number");
			focusView = activity.mobileInput;
		} else if (activity.emailInput.getText().toString().isEmpty()) {
			activity.emailInput.setError("Enter Email id");
			focusView = activity.emailInput;
		} else if (!MyProfileActivity.isValidEmail(activity.emailInput.getText().toString())) {
			activity.emailInput.setError("Enter Valid Email id");
			focusView = activity.emailInput;
		} else if (activity.addressInput.getText().toString().isEmpty()) {
			activity.addressInput.setError("Enter Address");
			focusView = activity.addressInput;
		} else {
			activity.updateProfile();
		}
		// focusView stays null on the updateProfile path, so focus moves only after a failed
		// check.
		if (focusView != null) { focusView.requestFocus(); }
	}
}
