/*
 * Changes the password using a one-time code: onCreate requests the code at once, and clicks on
 * the validate button go to ChangePasswordClickListener, given this activity. changePassword posts
 * the entered code and the new password. Replies go to OtpResponseListener and
 * ChangePasswordResponseListener. Failures of the code request go to OtpErrorListener, and
 * failures of the change go to ChangePasswordErrorListener.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.ForgotPassword;
import com.lorvelor.controller.ApiService;
import com.lorvelor.helper.ChangePasswordResponse;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {
  RelativeLayout mainLayout;
  android.support.v7.app.AlertDialog retryDialog;
  EditText otpField, newPasswordField, confirmPasswordField;
  private Button validateButton;

  private void initViews() {
    otpField = (EditText) findViewById(R.id.edt_otp);
    newPasswordField = (EditText) findViewById(R.id.edt_newpass);
    confirmPasswordField = (EditText) findViewById(R.id.edt_confirmpass);
    validateButton = (Button) findViewById(R.id.btn_changepass_validate);
    mainLayout = (RelativeLayout) findViewById(R.id.rl_changepass_main);
    validateButton.setOnClickListener(new ChangePasswordClickListener(this));
  }

  final void requestOtp() {
    if (isNetworkAvailable()) {
      showProgress();
      // Called from onCreate after initViews, so mainLayout exists for the no-network message. The
      // reply is parsed as ChangePasswordResponse.
      ApiService.getInstance().fetchChangePasswordOtp(otpListener(), requestOtpErrorListener());
    } else {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    }
  }

  private Response.ErrorListener requestOtpErrorListener() {
    return new OtpErrorListener(this);
  }

  final void changePassword() {
    if (!isNetworkAvailable()) {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    } else {
      showProgress();
      try {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("otp", otpField.getText().toString());
        // Only the confirm field's text is sent as new_password; newPasswordField is not read
        // here.
        postParams.put("new_password", confirmPasswordField.getText().toString());
        ApiService.getInstance().validateChangePassword(postParams, changePasswordListener(),
                                                        changePasswordErrorListener());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private Response.ErrorListener changePasswordErrorListener() {
    return new ChangePasswordErrorListener(this);
  }

  public Response.Listener<ChangePasswordResponse> otpListener() {
    return new OtpResponseListener(this);
  }

  public Response.Listener<ForgotPassword> changePasswordListener() {
    return new ChangePasswordResponseListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLayoutInflater().inflate(R.layout.activity_change_password, contentContainer);
    initViews();
    requestOtp();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wallet_menu, menu);
    int size = menu.size();
    for (int i = 0; i < size; i++) {
      menu.getItem(i).setVisible(false);
    }
    return true;
  }

}
