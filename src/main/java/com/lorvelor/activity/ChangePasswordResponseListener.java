/*
 * Handles the change-password reply: it hides progress and shows the server's message, and on
 * success sends the user to a fresh login screen.
 */
package com.lorvelor.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.beans.ForgotPassword;

class ChangePasswordResponseListener  implements Response.Listener{

    final ChangePasswordActivity activity;

    ChangePasswordResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public void onPasswordChanged(ForgotPassword forgotPassword){
        activity.hideProgress();

        String error = forgotPassword.getError();
        // getError must be non-null; only the exact text "true" counts as refused, so any other
        // value, e.g. "false", takes the success path.
        if (error.equals("true")) {
            activity.showErrorSnackbar(activity.mainLayout,
                    forgotPassword.getData().getMsg());
        } else {
            activity.showErrorSnackbar(activity.mainLayout,
                    forgotPassword.getData().getMsg());
            Intent loginActivity = new Intent(activity, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from login cannot
            // return here; finish also closes this activity.
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(loginActivity);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        onPasswordChanged((ForgotPassword) response);
    }
}
