/*
 * Builds every retry dialog through one package-private show method. The public methods differ
 * only in the message, and several names lead to the same network-error or time-out dialog. Each
 * returns the dialog already shown, which callers such as RetailerListErrorListener keep.
 */
package com.lorvelor.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.lorvelor.R;

/**
 * Shows the network-error and time-out dialogs of every screen: the app name as title, a message,
 * and a "Retry" button that runs the caller's listener.
 */
public class DialogHelper {

    static AlertDialog show(Context context, String message, DialogInterface.OnClickListener retry) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        // The title is the app name wrapped in a font tag, which Html.fromHtml turns into colored
        // text.
        builder.setTitle(Html.fromHtml("<font color='#f5701d'>" + context.getString(R.string.app_name) + "</font>"));
        builder.setMessage(message);
        // Not cancelable: back and outside taps do not close it, so the user leaves it only
        // through Retry.
        builder.setCancelable(false);
        // The caller's listener runs on Retry; AlertDialog closes itself after a button click.
        builder.setPositiveButton("Retry", retry);
        return builder.show();
    }

    public static AlertDialog showNetworkErrorDialog(Context context, DialogInterface.OnClickListener retry) {
        return show(context, "Network error, check your internet connection", retry);
    }

    public static AlertDialog showTimeoutDialog(Context context, DialogInterface.OnClickListener retry) {
        return show(context, "Connection time out", retry);
    }

    public static AlertDialog createNetworkErrorDialog(Context context, DialogInterface.OnClickListener retry) {
        return showNetworkErrorDialog(context, retry);
    }

    public static AlertDialog createTimeoutDialog(Context context, DialogInterface.OnClickListener retry) {
        return showTimeoutDialog(context, retry);
    }

    public static AlertDialog showNetworkRetryDialog(Context context, DialogInterface.OnClickListener retry) {
        return showNetworkErrorDialog(context, retry);
    }

    public static AlertDialog showTimeoutRetryDialog(Context context, DialogInterface.OnClickListener retry) {
        return showTimeoutDialog(context, retry);
    }

    /**
     * Same dialog as showNetworkErrorDialog; RetailerListErrorListener uses this name.
     */
    public static AlertDialog showNoNetworkDialog(Context context, DialogInterface.OnClickListener retry) {
        return showNetworkErrorDialog(context, retry);
    }
}
