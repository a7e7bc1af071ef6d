/*
 * Shows the splash layout with the app's version name and starts the redirect. onCreate copies the
 * stored username and password from the PreferenceStore into loginParams, then runs redirectTask,
 * a SplashRunnable bound to this activity. createLoginListener and createErrorListener build
 * SplashLoginResponseListener and SplashErrorListener for a LoginResponse request.
 */
package com.lorvelor.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.LoginResponse;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * This activity displays the splash screen and the application version.
 **/
public class SplashActivity extends BaseActivity {

    android.support.v7.app.AlertDialog actionBar;
    private TextView versionText;
    Map<String, String> loginParams;
    PreferenceStore userSession;
    Handler handler = new Handler();
    Context context;

    private Runnable redirectTask = new SplashRunnable(this);

    final Response.ErrorListener createErrorListener() {
        return new SplashErrorListener(this);
    }

    public Response.Listener<LoginResponse> createLoginListener() {
        return new SplashLoginResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;

        versionText = (TextView) findViewById(R.id.tv_splash_vcode);

        userSession = AppContainer.getInstance().getPreferenceStore();

        // Filled before redirectTask runs, so the parameters already hold the stored credentials
        // by then.
        loginParams = new HashMap<String, String>();
        loginParams.put("username", userSession.getUserName());
        loginParams.put("pwd", userSession.getPassword());
        // run() is called directly, so the task executes synchronously inside onCreate, before the
        // version text is set.
        redirectTask.run();
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionText.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
