/*
 * Translates the app's small integer permission codes into Android permission names, then checks
 * and requests them through the support library. It also shows a snackbar that offers to open
 * settings. Checks report granted below Android M, where runtime permission requests do not exist.
 * Building the singleton reads AppContainer's PreferenceStore, so AppContainer.init must run
 * first.
 */
package com.lorvelor.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;
import com.lorvelor.preferences.PreferenceStore;

public class PermissionHelper {

    PreferenceStore preferenceStore = AppContainer.getInstance().getPreferenceStore();
    private static PermissionHelper instance = null;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }
    // maps the app's permission codes to Android permission names
    public String getPermissionName(int permissionCode) {
        if (permissionCode == 1) {
            return Manifest.permission.READ_CONTACTS;
        } else if (permissionCode == 2) {
            return Manifest.permission.GET_ACCOUNTS;
        }  else if (permissionCode == 4) {
            return Manifest.permission.READ_PHONE_STATE;
        } else if (permissionCode == 6) {
            return Manifest.permission.CALL_PHONE;
        }
        // Any other code, including 3 and 5, yields the empty string, which is passed on unchanged
        // to checkSelfPermission or requestPermissions.
        return "";
    }

    public void showPermissionSnackbar(Context mContext, View mView)
    {
        // The action button builds an OpenSettingsListener with this helper and the given context.
        Snackbar snackbar = Snackbar.make(mView, "Allow Permission for better performance ", Snackbar.LENGTH_LONG).setAction("Open Setting", new OpenSettingsListener(this, mContext));

        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // R.id.snackbar_text is the message TextView inside the support Snackbar's layout; it is
        // looked up so its colour can be changed.
        TextView textView = (TextView)sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    public boolean hasPermission(Context context,int permissionCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String permission = getPermissionName(permissionCode);
        int result = ContextCompat.checkSelfPermission(context,permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * An empty array returns true. Otherwise the loop stops at the first code not granted: for
     * example, {1, 6} with contacts granted but calling denied returns false.
     */
    public boolean hasPermissions(Context context, int[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (!hasPermission(context, permissions[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    public String[] getPermissionNames(int[] perms) {
        String[] neededPermission = new String[perms.length];
        for (int i = 0; i < perms.length; i++) {
            neededPermission[i] = getPermissionName(perms[i]);
        }
        return neededPermission;
    }
    public void requestPermission(Context context, int permission) {
        String permName = getPermissionName(permission);
        // The code doubles as the request code, so the result callback receives, for example, 6
        // for CALL_PHONE. The context must be an Activity, or the cast throws a
        // ClassCastException.
        ActivityCompat.requestPermissions((android.app.Activity) context, new String[] { permName }, permission);
    }
    public void requestPermissions(Context context, int[] perms) {
        String[] neededPermission = getPermissionNames(perms);
        // Batch requests always use request code 100, which single requests (codes 1, 2, 4 or 6)
        // never use, so the result callback can tell the two apart.
        ActivityCompat.requestPermissions((android.app.Activity) context, neededPermission, 100);
    }

}
