/*
 * Advances the banner pager by one page each time it runs, wrapping back to the first page after
 * the last.
 */
package com.lorvelor.dashboard;

class BannerSlideTask implements Runnable {
    final DashboardFragment owner;
    final int slideCount;

    BannerSlideTask(DashboardFragment owner, int slideCount) {
        this.owner = owner;
        this.slideCount = slideCount;
    }

    @Override
    public void run() {
        // With 3 slides, successive runs show pages 0, 1 and 2; bannerPosition then reaches 3 and
        // resets, so the next run shows page 0 again.
        if (DashboardFragment.bannerPosition == slideCount) {
            DashboardFragment.bannerPosition = 0;
        }
        DashboardFragment.bannerPager.setCurrentItem(DashboardFragment.bannerPosition++, true);
    }
}
