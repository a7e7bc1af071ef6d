/*
 * The login screen: user id, password and "remember me". LoginButtonListener validates the form and
 * calls attemptLogin, which posts the two to login; replies go to LoginResponseListener and
 * failures to LoginErrorListener. The "Forgot password" link opens VerifyOtpActivity in its
 * "Forgot Password" mode.
 */
package com.lorvelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvelor.R;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    PreferenceStore session;
    EditText userIdInput, passwordInput;
    CheckBox rememberCheckBox;
    Button loginButton;
    LinearLayout mainLayout;
    /**
     * attemptLogin posts whatever these hold; nothing in this class assigns them, so they stay
     * null until a caller sets them.
     */
    String username, password;
    android.support.v7.app.AlertDialog retryDialog;

    /**
     * Fields are checked in order and only the first empty one gets an error and focus.
     * Whitespace-only input counts as filled, and the method returns true only when both fields
     * are non-empty.
     */
    boolean validateInput() {
        View focusView = null;
        if (userIdInput.getText().toString().isEmpty()) {
            userIdInput.setError("Enter User Id");
            focusView = userIdInput;
        } else if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.setError("Enter Password");
            focusView = passwordInput;
        }
        if (focusView != null) { focusView.requestFocus(); }
        return focusView == null;
    }

    void attemptLogin() {
        // When offline it returns before showing progress or disabling the button, so the user can
        // simply tap again.
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
            return;
        }
        showProgress();
        // Disabling the button stops a second tap from sending a duplicate login while this one is
        // in flight; nothing here enables it again.
        loginButton.setEnabled(false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        // The server expects the password under the key "pwd".
        params.put("pwd", password);
        ApiService.getInstance().login(params, new LoginResponseListener(this), new LoginErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Whatever was typed as user id goes to the OTP screen as "MobileNo". In Forgot Password
        // mode, that screen copies it into its user id field and, if it is non-empty, sends an OTP
        // at once.
        Intent intent = new Intent(this, VerifyOtpActivity.class);
        intent.putExtra("Parent", "Forgot Password");
        intent.putExtra("MobileNo", userIdInput.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_login, contentContainer);
        setToolbarTitle("Login");
        disableHomeButton();
        // FcmTokenTask stores the FCM token through this field, so it must be set before that task
        // finishes.
        session = AppContainer.getInstance().getPreferenceStore();
        mainLayout = (LinearLayout) findViewById(R.id.ll_login_main);
        userIdInput = (EditText) findViewById(R.id.edt_login_userid);
        passwordInput = (EditText) findViewById(R.id.edt_login_password);
        rememberCheckBox = (CheckBox) findViewById(R.id.chk_login_remember);
        loginButton = (Button) findViewById(R.id.btn_login);
        // The login button has its own listener, so this activity's onClick only ever handles the
        // forgot-password link.
        loginButton.setOnClickListener(new LoginButtonListener(this));
        findViewById(R.id.tv_login_forgot).setOnClickListener(this);
    }
}
