/*
 * Fills the profile form from a UserDetails response. On error it shows a snackbar and finishes
 * the profile activity. On success it copies business name, contact person, address and mobile
 * from the first data entry. The email comes from the user session, not from the response.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.UserDetails;

class UserDetailsResponseListener implements Response.Listener<UserDetails> {
	final MyProfileActivity activity;
	UserDetailsResponseListener(MyProfileActivity activity) { this.activity = activity; }

	public void handleUserDetails(UserDetails userDetails) {
		activity.updateButton.setEnabled(true);
		activity.hideProgress();
		if (userDetails.getError().equals("true")) {
			activity.showErrorSnackbar(activity.profileLayout, "Something went worng...");
			activity.finish();
		} else {
			// Every field is read from index 0, so a successful response must hold at least one
			// data entry.
			activity.businessNameInput.setText(userDetails.getData().get(0).getBusiness_name());
			activity.contactPersonInput.setText(userDetails.getData().get(0).getContact_person());
			activity.addressInput.setText(userDetails.getData().get(0).getAddress());
			activity.mobileInput.setText(userDetails.getData().get(0).getMobileno());
			activity.emailInput.setText(activity.userSession.getUserEmail());
		}
	}

	@Override
	public void onResponse(UserDetails response) { handleUserDetails(response); }
}
