package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.UpdateProfile;

class UpdateProfileResponseListener implements Response.Listener<UpdateProfile> {
	final MyProfileActivity activity;
	UpdateProfileResponseListener(MyProfileActivity activity) { this.activity = activity; }

	public void handleUpdateProfile(UpdateProfile profile) {
		activity.hideProgress();
		activity.showSuccessSnackbar(activity.contentLayout, profile.getData().getMsg());
		activity.setEditable(false);
	}

	@Override
	public void onResponse(UpdateProfile response) { handleUpdateProfile(response); }
}
