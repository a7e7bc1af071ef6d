/*
 * Countdown for the OTP screen's resend timer. Each tick writes the remaining time as formatted
 * text and as whole seconds into the progress bar. On finish it marks the timer stopped, hides the
 * countdown and enables resend.
 */
package com.lorvelor.activity;

import android.os.CountDownTimer;
import android.view.View;

class OtpCountDownTimer extends CountDownTimer {

    final VerifyOtpActivity otpActivity;

    OtpCountDownTimer(VerifyOtpActivity otpActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.otpActivity = otpActivity;
    }

    @Override
    public void onFinish() {
        otpActivity.timerState = RunState.STOPPED;
        otpActivity.countdownLayout.setVisibility(View.GONE);
        otpActivity.resendButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        otpActivity.timerText.setText(otpActivity.formatSeconds(millisUntilFinished));
        // Integer division truncates, e.g. 29999 ms left sets progress 29.
        otpActivity.progressBar.setProgress((int) (millisUntilFinished / 1000));
    }
}
