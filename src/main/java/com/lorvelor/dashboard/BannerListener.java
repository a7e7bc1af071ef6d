/*
 * Receives the banner list from the Volley banner request, reveals the banner area and passes the
 * list to DashboardFragment.showBanners, which binds the pager and starts auto sliding.
 */
package com.lorvelor.dashboard;

import android.view.View;

import com.android.volley.Response;
import com.lorvelor.beans.BannerImage;

import java.util.ArrayList;

class BannerListener implements Response.Listener<BannerImage> {
    final DashboardFragment owner;

    BannerListener(DashboardFragment owner) {
        this.owner = owner;
    }

    public void handleBanners(BannerImage response) {
        // Visibility is set only here, so the banner area appears only after a successful banner
        // response.
        owner.bannerLayout.setVisibility(View.VISIBLE);
        ArrayList<BannerImage.Data> bannerList = response.getData();
        owner.showBanners(bannerList);
    }

    @Override
    public void onResponse(BannerImage response) {
        handleBanners(response);
    }
}
