/*
 * Registers a new remitter from a mobile number and a name. initViews loads the session, binds the
 * form and attaches AddRemitterSubmitListener to the submit layout. registerCustomer posts the
 * number and name in an AddRemitterRequest to the customer_register endpoint on the shared ICash
 * queue, tagged "custregister". AddRemitterResponseListener and AddRemitterErrorListener hold this
 * activity and receive the outcome.
 */
package com.lorvelor.activity.moneytransfer;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.Request;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

public class AddRemitterActivity extends BaseActivity {
    EditText mobileNoEditText, nameEditText;
    private EditText pinEditText;
    PreferenceStore session;
    ScrollView scrollView;

    /**
     * Without network it shows a snackbar on scrollView and returns before any progress is shown.
     */
    void registerCustomer(String mobileNo, String name){
        if(!isNetworkAvailable()){
            Snackbar.make(scrollView, "Check Network ", 3000).show();
            return;
        }
        showProgress();
        try {

            AddRemitterRequest remitterRequest = new AddRemitterRequest(this, Request.Method.POST, "https://remitservice.example/dmr_api/customer_register", new AddRemitterResponseListener(this), new AddRemitterErrorListener(this), mobileNo, name);
            ICash.getInstance().addToRequestQueueWithTag(remitterRequest,"custregister");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the form views and the submit listener and loads the session.
     */
    private void initViews(){
        session = AppContainer.getInstance().getPreferenceStore();

        mobileNoEditText = (EditText) findViewById(R.id.edt_remitr_mobileno);
        nameEditText = (EditText) findViewById(R.id.edt_remite_name);
        pinEditText  = (EditText) findViewById(R.id.edt_remite_pin);
        RelativeLayout submitRemitterButton = (RelativeLayout) findViewById(R.id.rl_remiter);
        scrollView = (ScrollView) findViewById(R.id.scroll_addremitter);
        submitRemitterButton.setOnClickListener(new AddRemitterSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating into contentContainer must happen before initViews so that the form views can
        // be found.
        getLayoutInflater().inflate(R.layout.activity_add_remitter, contentContainer);
        initViews();

        setToolbarTitle("Add Remitter");
    }
}
