package com.lorvelor.dashboard;

import android.support.v4.view.bk;

/**
 * Keeps the shared position and the dot indicator in step with the pager.
 */
class BannerPageListener implements bk {
    final DashboardFragment owner;

    BannerPageListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        // After a manual swipe, auto sliding continues from the page the user chose.
        DashboardFragment.bannerPosition = position;
        owner.pageIndicator.setSelection(position);
    }
}
