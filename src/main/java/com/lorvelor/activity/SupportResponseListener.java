/*
 * Fills the support screen from a Support reply. An error flag of "true" shows a network error
 * snackbar. Otherwise the website, contact number and email of the first data entry go into their
 * text views.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.Support;

class SupportResponseListener implements Response.Listener<Support> {

    final SupportActivity supportActivity;

    SupportResponseListener(SupportActivity supportActivity) {
        this.supportActivity = supportActivity;
    }

    public void showSupport(Support response) {
        supportActivity.hideProgress();

        if (response.getError().equals("true")) {
            supportActivity.showErrorSnackbar(supportActivity.mainLayout, "Network error");
        } else {
            // Only index 0 is read, so an empty data list makes get(0) throw.
            supportActivity.urlText.setText(response.getData().get(0).getWebsite());
            supportActivity.mobileText.setText(response.getData().get(0).getContact_no());
            supportActivity.emailText.setText(response.getData().get(0).getEmail_id());
        }
    }

    @Override
    public void onResponse(Support response) {
        showSupport(response);
    }
}
