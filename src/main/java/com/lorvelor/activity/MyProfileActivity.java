/*
 * Shows and edits the merchant's profile. onCreate binds the views and then calls loadProfile,
 * which requests the profile using the stored auth token. The edit image and the update button get
 * MyProfileEditListener and SaveProfileListener, each given this activity, and updateProfile sends
 * the edited fields together with the token. Both requests first show the progress dialog and
 * disable the update button. Results go to UserDetailsResponseListener or
 * UpdateProfileResponseListener, and failures to the matching error listeners. setFieldsEditable
 * switches the inputs between read-only and editable.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.UpdateProfile;
import com.lorvelor.beans.UserDetails;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class MyProfileActivity extends BaseActivity {
    android.support.v7.app.AlertDialog actionBar;
    LinearLayout profileLayout;
    EditText businessNameInput, contactPersonInput, mobileInput, addressInput, emailInput;
    Button updateButton;
    ImageView editImage;
    PreferenceStore userSession;

    /**
     * Null or empty input returns false before the pattern check; otherwise the whole string must
     * match Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * This method binds the Views from the XML layout to the associated instance variables.
     */
    private void bindViews() {
        // This PreferenceStore supplies the auth token for both requests, so it is fetched here
        // before either request can run.
        userSession = AppContainer.getInstance().getPreferenceStore();
        businessNameInput = (EditText) findViewById(R.id.edt_myprofile_bussname);
        contactPersonInput = (EditText) findViewById(R.id.edt_myprofile_contact_person);
        mobileInput = (EditText) findViewById(R.id.edt_myprofile_mobileno);
        addressInput = (EditText) findViewById(R.id.edt_myprofile_address);
        updateButton = (Button) findViewById(R.id.btn_myprofile_update);
        profileLayout = (LinearLayout) findViewById(R.id.ll_myprofile);
        editImage = (ImageView) findViewById(R.id.iv_editprofile);
        emailInput = (EditText) findViewById(R.id.edt_myprofile_email);
        // Click listeners are attached during binding, so they exist as soon as onCreate has
        // called bindViews.
        editImage.setOnClickListener(new MyProfileEditListener(this));
        updateButton.setOnClickListener(new SaveProfileListener(this));

    }

    final void loadProfile() {
        if (!isNetworkAvailable()) {
            Snackbar.make(profileLayout, "Check Network ", 3000).show();

        } else {
            showProgress();
            // Disabled while the request is outstanding; no method in this class enables it again.
            updateButton.setEnabled(false);

            Map<String, String> params = new HashMap<>();
            params.put("token", userSession.getAuthToken());

            ApiService.getInstance().fetchProfile(params, profileListener(), createProfileErrorListener());
        }
    }

    final void updateProfile() {
        if (!isNetworkAvailable()) {
            Snackbar.make(profileLayout, "Check Network ", 3000).show();

        } else {
            showProgress();
            updateButton.setEnabled(false);
            Map<String, String> params = new HashMap<>();
            params.put("token", userSession.getAuthToken());
            // Field text is sent exactly as typed: this method does no trimming or validation.
            params.put("business_name", businessNameInput.getText().toString());
            params.put("contact_person", contactPersonInput.getText().toString());
            params.put("mobile_no", mobileInput.getText().toString());
            params.put("address", addressInput.getText().toString());
            params.put("email", emailInput.getText().toString());

            ApiService.getInstance().updateProfile(params, createUpdateListener(), createUpdateErrorListener());
        }
    }

    private Response.ErrorListener createProfileErrorListener() {
        return new MyProfileErrorListener(this);
    }

    private Response.ErrorListener createUpdateErrorListener() {
        return new UpdateProfileErrorListener(this);
    }

    /**
     * When true, makes the inputs focusable by key and by touch, shows the update button and moves
     * focus to the business name. When false, removes focusability so the fields cannot be edited,
     * and hides the button.
     */
    public void setFieldsEditable(boolean status) {
        if (status) {
            businessNameInput.setFocusable(status);
            contactPersonInput.setFocusable(status);
            mobileInput.setFocusable(status);
            addressInput.setFocusable(status);
            businessNameInput.setFocusableInTouchMode(status);
            contactPersonInput.setFocusableInTouchMode(status);
            mobileInput.setFocusableInTouchMode(status);
            emailInput.setFocusableInTouchMode(status);
            addressInput.setFocusableInTouchMode(status);
            updateButton.setVisibility(View.VISIBLE);
            businessNameInput.requestFocus();
        } else {
            businessNameInput.setFocusable(status);
            contactPersonInput.setFocusable(status);
            mobileInput.setFocusable(status);
            emailInput.setFocusable(status);
            addressInput.setFocusable(status);
            updateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new UserDetailsResponseListener bound to this activity, used as the success
     * callback of fetchProfile.
     */
    public Response.Listener<UserDetails> profileListener() {
        return new UserDetailsResponseListener(this);
    }

    public Response.Listener<UpdateProfile> createUpdateListener() {
        return new UpdateProfileResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_my_profile, contentContainer);
        bindViews();

        // Called after bindViews because loadProfile reads profileLayout, updateButton and
        // userSession.
        loadProfile();
        setToolbarTitle("My Profile");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // Hides every wallet_menu item while keeping the menu created.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);

        }

        return true;
    }
}
