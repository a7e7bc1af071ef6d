/*
 * Tracks PIN typing. It stores each value in activity.enteredPin, which the submit handler also
 * reads. Once 4 characters are entered and a 4-character PIN is already stored, it compares the
 * two: a match opens the agent or distributor dashboard, and a mismatch shows an error snackbar.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.lorvelor.distributor.DistributorDashboard;
import com.lorvelor.helper.PinEntryListener;

class LoginPinTextListener implements PinEntryListener {
	final LoginPinActivity activity;
	LoginPinTextListener(LoginPinActivity activity) { this.activity = activity; }

	@Override
	public void onPinEntered(CharSequence pin) {
		activity.enteredPin = pin.toString();
		if (activity.enteredPin.length() == 4) {
			activity.hideKeyboard();
			// When no PIN is stored yet, nothing happens here; the submit button sets the first
			// PIN.
			if (activity.session.getLoginPin().length() == 4) {
				if (activity.enteredPin.equals(activity.session.getLoginPin())) {

					activity.hideKeyboard();
					activity.showProgress();
					Intent intent;
					if (activity.session.getUserType().equals("Agent")) {
						intent = new Intent(activity, DashboardActivity.class);
					} else {
						intent = new Intent(activity, DistributorDashboard.class);
					}
					activity.startActivity(intent);
					activity.finish();
				} else {
					activity.hideKeyboard();
					activity.showErrorSnackbar(activity.mainLayout,"incorrect login pin");
				}
			}
		}

	}
}
