package com.lorvelor.helper;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.widget.Toast;

import com.lorvelor.R;

/**
 * User feedback: a message in a dialog with the app name as title and an "ok" button, or a toast.
 */
public class MessageHelper {
    final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        builder.setTitle(Html.fromHtml("<font color='#f5701d'>" + context.getString(R.string.app_name) + "</font>"));
        builder.setMessage(message);
        builder.setPositiveButton("ok", null);
        builder.show();
    }

    public void showError(String message) {
        showMessage(message);
    }

    public void showAlert(String message) {
        showMessage(message);
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
