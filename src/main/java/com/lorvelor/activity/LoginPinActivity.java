/*
 * The login PIN screen: a four-digit PinEntryEditText checked by LoginPinTextListener as soon as it
 * is full, a submit button (LoginPinSubmitListener, which also stores the first PIN) and a logout
 * link (LoginPinLogoutListener).
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.lorvelor.R;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.helper.PinEntryEditText;
import com.lorvelor.preferences.PreferenceStore;

public class LoginPinActivity extends BaseActivity {
    PreferenceStore session;
    String enteredPin = "";
    LinearLayout mainLayout;

    /**
     * Hides the soft keyboard once the PIN is complete.
     */
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainLayout.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_login_pin, contentContainer);
        setToolbarTitle("Login Pin");
        disableHomeButton();
        session = AppContainer.getInstance().getPreferenceStore();
        mainLayout = (LinearLayout) findViewById(R.id.ll_pin_main);
        PinEntryEditText pinEntry = (PinEntryEditText) findViewById(R.id.edt_login_pin);
        pinEntry.setOnPinEnteredListener(new LoginPinTextListener(this));
        findViewById(R.id.btn_pin_submit).setOnClickListener(new LoginPinSubmitListener(this, pinEntry));
        findViewById(R.id.tv_pin_logout).setOnClickListener(new LoginPinLogoutListener(this));
    }
}
