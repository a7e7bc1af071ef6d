/*
 * Delayed task posted on the splash screen's handler to choose where the app starts. It does
 * nothing if the activity is already finishing. Otherwise it removes its own pending callbacks.
 * When the preference store reports both isLoggedIn and isLoggedOut, it sends a login through
 * ApiService; in every other case it opens LoginActivity in a new task and finishes.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;

class SplashRunnable implements Runnable {
	final SplashActivity activity;
	SplashRunnable(SplashActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.handler.removeCallbacks(this);
			if (AppContainer.getInstance().getPreferenceStore().isLoggedIn()) {
				if (AppContainer.getInstance().getPreferenceStore().isLoggedOut()) {
					// Returning here keeps the splash screen open; SplashLoginResponseListener
					// finishes it once a successful response arrives.
					ApiService.getInstance().login(activity.loginParams, activity.createLoginListener(), activity.createErrorListener());
					return;
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
					activity.finish();
				}
			} else {
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
			}
		}
	}
}
