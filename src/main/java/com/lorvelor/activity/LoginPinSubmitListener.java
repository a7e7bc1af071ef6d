/*
 * Submit handler for the PIN screen. It rejects any entry whose length is not 4, then either sets
 * a first PIN or checks the entered PIN against the stored one. On success it opens
 * DashboardActivity for user type "Agent" and DistributorDashboard for every other type.
 */
package com.lorvelor.activity;

import android.content.Intent;
import android.view.View;

import com.lorvelor.distributor.DistributorDashboard;
import com.lorvelor.helper.PinEntryEditText;

class LoginPinSubmitListener implements View.OnClickListener {
	final LoginPinActivity activity;
	final PinEntryEditText pinEntry;
	LoginPinSubmitListener(LoginPinActivity activity, PinEntryEditText pinEntry) {
		this.activity = activity;
		this.pinEntry = pinEntry;
	}

	@Override
	public void onClick(View v) {
		if (pinEntry.getText().length() != 4) {
			activity.showErrorSnackbar(activity.mainLayout,"Login pin must be 4 digit");
			return;
		}
		// The comparisons use activity.enteredPin, which LoginPinTextListener fills as digits are
		// typed; they do not read pinEntry here.
		Intent intent;
		// An empty stored PIN means none is set yet, so the entered PIN is saved as the new one;
		// for example, a first entry of 1234 becomes the PIN.
		if (activity.session.getLoginPin().equals("")) {
			activity.showProgress();
			activity.session.setLoginPin(activity.enteredPin);
			intent = new Intent(activity, activity.session.getUserType().equals("Agent") ? DashboardActivity.class : DistributorDashboard.class);
		} else if (activity.enteredPin.equals(activity.session.getLoginPin())) {
			intent = new Intent(activity, activity.session.getUserType().equals("Agent") ? DashboardActivity.class : DistributorDashboard.class);
		} else {
			pinEntry.setError("incorrect login pin");
			return;
		}
		activity.startActivity(intent);
		activity.finish();
	}
}
