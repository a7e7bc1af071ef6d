package com.lorvelor.dashboard;

import android.support.v4.view.ViewPager;

/**
 * Keeps the shared position and the dot indicator in step with the pager.
 */
class BannerPageListener implements ViewPager.OnPageChangeListener {
    final DashboardFragment owner;

    BannerPageListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The next slide is the page after the one now shown, also after a manual swipe.
        DashboardFragment.bannerPosition = position + 1;
        owner.pageIndicator.setSelection(position);
    }
}
