/*
 * Broadcast receiver for intents whose action is "otp" in any letter case: it puts the carried
 * code into the screen's OTP field and starts verification with it.
 */
package com.lorvelor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class OtpReceiver extends BroadcastReceiver {

    final VerifyOtpActivity otpActivity;

    OtpReceiver(VerifyOtpActivity otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("otp")) {
            String otp = intent.getStringExtra("otp");
            otpActivity.otpField.setText(otp);
            otpActivity.verifyOtp(otp);
            Log.d("receiver", "Got otp: " + otp);
        }
    }

}
