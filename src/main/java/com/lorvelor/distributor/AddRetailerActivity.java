/*
 * Runs the Add Retailer form. On creation it binds the views and requests the state list, and
 * picking a state in the state spinner requests that state's cities. The two document buttons open
 * the image cropper, and the crop result's URI is shown beside whichever document pendingDocType
 * names. Tapping the submit layout runs validateForm, and only if every check passes does
 * submitRetailer post the fields through ApiService. Server replies go to separate listener
 * objects that receive this activity. The spinners are read with a one-place offset into states
 * and cities, because position 0 of each is a prompt.
 */
package com.lorvelor.distributor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.beans.City;
import com.lorvelor.beans.ForgotPassword;
import com.lorvelor.beans.State;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.preferences.PreferenceStore;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddRetailerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Read both here and in resetForm, so it must stay bound for the life of the activity.
     */
    EditText businessName;
    private EditText contactPerson, email, mobile, addressField, pin, aadharNo, panNo;
    Spinner stateSpinner, citySpinner, businessStateSpinner;
    private TextView adharStatusText, panStatusText;
    private Button adharButton, panButton;
    RelativeLayout submitLayout, mainLayout;
    /**
     * Server state records shared by the state and business-state spinners. Spinner position n
     * maps to states.get(n - 1), so the list holds one entry fewer than the spinner.
     */
    ArrayList<State.Data> states;
    /**
     * City records for the chosen state, offset by one from the city spinner in the same way as
     * states. It stays null until a city list has been received, and resetForm checks for that.
     */
    ArrayList<City.Data> cities;
    private PreferenceStore userSession;
    /**
     * Names the document the next crop result belongs to. "aadhar" sends it to the Aadhaar status
     * text, and any other value, including the empty start value, sends it to the PAN one.
     */
    String pendingDocType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(R.layout.activity_add_retailer, contentContainer);
        bindViews();
        setToolbarTitle("Add Retailer");

    }

    /**
     * Looks up every view and wires the listeners, then starts the state download. Only the state
     * spinner gets the item-selected listener, so onItemSelected never hears from the city or
     * business-state spinners.
     */
    private void bindViews() {
        userSession = AppContainer.getInstance().getPreferenceStore();
        businessName = (EditText) findViewById(R.id.edt_retailer_bussname);
        contactPerson = (EditText) findViewById(R.id.edt_retailer_conperson);
        email = (EditText) findViewById(R.id.edt_retailer_email);
        mobile = (EditText) findViewById(R.id.edt_retailer_mobile);
        addressField = (EditText) findViewById(R.id.edt_retailer_address);

        businessStateSpinner= (Spinner) findViewById(R.id.spin_distributstate);
        pin = (EditText) findViewById(R.id.edt_retailer_pin);
        aadharNo = (EditText) findViewById(R.id.edt_retailer_adharno);
        panNo = (EditText) findViewById(R.id.edt_retailer_panno);

        adharStatusText = (TextView) findViewById(R.id.tv_retailer_adharno);
        panStatusText = (TextView) findViewById(R.id.tv_retailer_panno);
        adharButton = (Button) findViewById(R.id.btn_retailer_adharno);
        panButton = (Button) findViewById(R.id.btn_retailer_panno);
        submitLayout = (RelativeLayout) findViewById(R.id.rl_addretailer);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_addretailer_main);

        citySpinner = (Spinner) findViewById(R.id.spin_city);
        stateSpinner = (Spinner) findViewById(R.id.spin_state);
        adharButton.setOnClickListener(this);
        panButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        stateSpinner.setOnItemSelectedListener(this);

        loadStates();

    }

    /**
     * Without a network it only shows a three-second snackbar and sends nothing. Otherwise it
     * shows progress and disables submit while the list is fetched. Any exception thrown while
     * building the call is printed and swallowed, and the progress and disabled state are not
     * undone here.
     */
    private void loadStates() {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
        } else {
            showProgress();
            submitLayout.setEnabled(false);
            try {
                ApiService.getInstance().fetchStates(createStateListener(), createStateErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same error listener serves both the state and the city requests, because loadCities
     * reuses this factory.
     */
    private Response.ErrorListener createStateErrorListener() {
        return new CityErrorListener(this);
    }


    /**
     * Sends state_id as the only parameter. It is called from onItemSelected with the id of the
     * chosen state, and it follows the same network, progress and disable pattern as loadStates.
     */
    public void loadCities(String stateId) {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
        } else {
            showProgress();
            submitLayout.setEnabled(false);
            try {
                Map<String, String> params = new HashMap<>();
                params.put("state_id", stateId);
                ApiService.getInstance().fetchCities(params, createCityListener(), createStateErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Response.Listener<City> createCityListener() {
        return new CityResponseListener(this);
    }

    public Response.Listener<State> createStateListener() {
        return new StateResponseListener(this);
    }

    /**
     * Builds the registration form map from the text fields and the three spinners, then posts it.
     * Each spinner position is shifted down by one to skip the prompt: with position 2 selected,
     * the state value is states.get(1).getState_id(). It relies on validateForm having passed,
     * which ensures every spinner position is at least 1.
     */
    private void submitRetailer() {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();
        } else {
            showProgress();
            submitLayout.setEnabled(false);
            try {
                Map<String, String> params = new HashMap<>();
                params.put("bussi_name",businessName.getText().toString());
                // user_type is always sent as Agent, whatever is entered on the form.
                params.put("user_type","Agent");
                params.put("con_person",contactPerson.getText().toString());
                params.put("email",email.getText().toString());
                params.put("mobile_no",mobile.getText().toString());
                params.put("address",addressField.getText().toString());
                params.put("state",states.get(stateSpinner.getSelectedItemPosition()-1).getState_id());
                params.put("city",cities.get(citySpinner.getSelectedItemPosition()-1).getCity_id());
                params.put("bussi_state",states.get(businessStateSpinner.getSelectedItemPosition()-1).getState_id());
                params.put("pin",pin.getText().toString());
                params.put("aadhar_no",aadharNo.getText().toString());
                params.put("pan_no",panNo.getText().toString());
                params.put("aadhar_pic", "");
                params.put("pan_pic","");

                ApiService.getInstance().registerRetailer(params, createSubmitListener(), createSubmitErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Response.Listener<ForgotPassword> createSubmitListener() {
        return new AddRetailerResponseListener(this);
    }

    private Response.ErrorListener createSubmitErrorListener() {
        return new AddRetailerErrorListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parentAdapter, View view, int position, long id) {
        // Only the state spinner reports here; position 0 is the prompt.
        if (position > 0)
            loadCities(states.get(position - 1).getState_id());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentAdapter) {

    }

    /**
     * Clears every text field and status label and returns both state spinners to the prompt.
     * Moving the state spinner to 0 reaches onItemSelected with position 0, which the guard
     * ignores, so no city request is sent. The city list is emptied and given a fresh empty
     * adapter only once a list has been loaded; while cities is null, the city spinner is left
     * unchanged.
     */
    final void resetForm() {
        businessName.setText("");
        contactPerson.setText("");
        email.setText("");
        mobile.setText("");
        addressField.setText("");
        pin.setText("");
        aadharNo.setText("");
        panNo.setText("");
        adharStatusText.setText("");
        panStatusText.setText("");
        stateSpinner.setSelection(0);
        businessStateSpinner.setSelection(0);
        if (cities != null) {
            cities.clear();
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.adapter_spinner, new ArrayList<String>());
            citySpinner.setAdapter(arrayAdapter);

        }



    }

    /**
     * Null or empty input returns false before the pattern is tried. Otherwise the whole string
     * must match Android's built-in email pattern, so a value with surrounding spaces fails.
     */
    public static boolean isValidEmail(String target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Checks the fields in on-screen order and stops at the first failure. A failed text field
     * gets an inline error and is focused by the shared tail. A failed spinner shows a message and
     * returns at once, because it leaves editText null. A spinner position below 1 means the
     * prompt at 0 is still selected.
     */
    public boolean validateForm() {
        EditText editText = null;
        if (businessName.getText().toString().isEmpty()) {
            businessName.setError("Enter Business name");
            editText = businessName;
        } else if (contactPerson.getText().toString().isEmpty()) {
            contactPerson.setError("Enter Contact Person");
            editText = contactPerson;
        } else if (!isValidEmail(email.getText().toString())) {
            email.setError("Enter Valid Email Id");
            editText = email;
        } else if (mobile.getText().toString().isEmpty()) {
            mobile.setError("Enter Mobile Number");
            editText = mobile;
        } else if (addressField.getText().toString().isEmpty()) {
            addressField.setError("Enter Address");
            editText = addressField;
        } else if (stateSpinner.getSelectedItemPosition() < 1) {
            alertHelper.showMessage("Select State");
            stateSpinner.requestFocus();
            return false;
        }
        else if (citySpinner.getSelectedItemPosition() < 1) {
            alertHelper.showMessage("Select City");
            citySpinner.requestFocus();
            return false;
        }
        else if (businessStateSpinner.getSelectedItemPosition() < 1) {
            alertHelper.showMessage("Select Business State");
            businessStateSpinner.requestFocus();
            return false;
        }
        else if (pin.getText().toString().isEmpty()) {
            pin.setError("Enter Pin");
            editText = pin;
        } else if (aadharNo.getText().toString().isEmpty()) {
            aadharNo.setError("Enter AAdhar Number");
            editText = aadharNo;
        } else if (panNo.getText().toString().isEmpty()) {
            panNo.setError("Enter PAN Number");
            editText = panNo;
        } else {
            return true;
        }
        editText.requestFocus();
        return false;
    }

    /**
     * Handles only crop results. On success the cropped image URI string goes into the status text
     * chosen by pendingDocType. A crop error shows a snackbar. A cancelled crop matches neither
     * case and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (pendingDocType.equals("aadhar"))
                            adharStatusText.setText(cropResult.getUri().toString());
                        else
                            panStatusText.setText(cropResult.getUri().toString());
                        break;

                    case CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE:
                        showErrorSnackbar(mainLayout, "Cropping failed: ");
                        break;
                }
                break;
        }
    }

    /**
     * Both document buttons start the same cropper with no source URI and guidelines on. The only
     * difference is the pendingDocType set beforehand, which onActivityResult reads to place the
     * result. The submit layout sends the form only after validation succeeds.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retailer_adharno:
                pendingDocType = "aadhar";
                CropImage.activity((Uri) null).setGuidelines(CropImageView.Guidelines.ON).start(this);

                break;
            case R.id.btn_retailer_panno:
                pendingDocType = "panno";
                CropImage.activity((Uri) null).setGuidelines(CropImageView.Guidelines.ON).start(this);

                break;
            case R.id.rl_addretailer:
                if (validateForm())
                    submitRetailer();

                break;

        }

    }

}
