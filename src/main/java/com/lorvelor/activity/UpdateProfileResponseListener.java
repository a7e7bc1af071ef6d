/*
 * Handles the reply to a profile update. It re-enables the update button and hides progress. When
 * error is "true" it shows data.msg as an error snackbar; otherwise it shows data.msg as a success
 * snackbar and locks the form again with setFieldsEditable(false).
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.UpdateProfile;

class UpdateProfileResponseListener implements Response.Listener<UpdateProfile> {
	final MyProfileActivity activity;
	UpdateProfileResponseListener(MyProfileActivity activity) { this.activity = activity; }

	public void handleUpdateProfile(UpdateProfile profile) {
		activity.updateButton.setEnabled(true);
		activity.hideProgress();
		if (profile.getError().equals("true")) {
			activity.showErrorSnackbar(activity.profileLayout, profile.getData().getMsg());
		} else {
			activity.showSuccessSnackbar(activity.profileLayout, profile.getData().getMsg());
			activity.setFieldsEditable(false);
		}
	}

	@Override
	public void onResponse(UpdateProfile response) { handleUpdateProfile(response); }
}
