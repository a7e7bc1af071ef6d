/*
 * Dialog click handler that repeats the splash login with the activity's stored login parameters,
 * asking the activity for fresh success and error listeners for the new call.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

import com.lorvelor.controller.ApiService;

class SplashRetryClickListener implements DialogInterface.OnClickListener {

    final SplashErrorListener errorListener;

    SplashRetryClickListener(SplashErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiService.getInstance().login(errorListener.splashActivity.loginParams,
                errorListener.splashActivity.createLoginListener(),
                errorListener.splashActivity.createErrorListener());
    }
}
