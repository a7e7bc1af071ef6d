/*
 * Runs on the Timer's background thread and posts the slide task to the Handler, so the pager
 * change happens on the thread that created that Handler.
 */
package com.lorvelor.dashboard;

import android.os.Handler;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
    final DashboardFragment owner;
    final Handler handler;
    final Runnable slideTask;

    BannerTimerTask(DashboardFragment owner, Handler handler, Runnable slideTask) {
        this.owner = owner;
        this.handler = handler;
        this.slideTask = slideTask;
    }

    @Override
    public void run() {
        handler.post(slideTask);
    }
}
