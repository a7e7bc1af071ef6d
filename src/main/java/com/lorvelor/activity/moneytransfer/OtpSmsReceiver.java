/*
 * Broadcast receiver created for one DMROtpActivity and keeping it in a field; Android calls
 * onReceive for each matching broadcast intent.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OtpSmsReceiver extends BroadcastReceiver {
    final DMROtpActivity activity;

    OtpSmsReceiver(DMROtpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
