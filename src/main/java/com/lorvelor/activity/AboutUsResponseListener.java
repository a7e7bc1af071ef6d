package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.AboutUs;

/**
 * Fills the about-us screen's heading and address from the first entry of the about-us response.
 */
class AboutUsResponseListener implements Response.Listener<AboutUs> {

    final AboutUsActivity activity;

    AboutUsResponseListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AboutUs response) {
        activity.hideProgress();
        if (response.getError().equals("true")) {
            activity.showErrorSnackbar(activity.scrollView, "Network error");
        } else {
            activity.headText.setText(response.getData().get(0).getTitle());
            activity.urlText.setText(response.getData().get(0).getAbout_us());
        }
    }
}
