/*
 * Adds balance to one retailer's wallet. The retailer id comes from the id extra, and the button's
 * taps go to SubmitClickListener, which receives this activity. addBalance posts the id, amount,
 * remark and stored auth token as a form request on the shared ICash queue.
 */
package com.lorvelor.distributor;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.controller.ICash;
import com.lorvelor.preferences.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

public class RetailerAddBalanceActivity extends BaseActivity{

    EditText amountField, remarkField;
    Button addButton;
    String retailerId;
    AlertDialog retryDialog;
    PreferenceStore userSession;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(R.layout.activity_retailer_add_money, contentContainer);
        setToolbarTitle("Add Balance");
        // Null if the caller sent no id extra. It is sent to the server as othersId.
        retailerId= getIntent().getStringExtra("id");
        userSession = AppContainer.getInstance().getPreferenceStore();
        amountField= (EditText) findViewById(R.id.edt_walletamt);
        remarkField= (EditText) findViewById(R.id.edt_remark);
        addButton= (Button) findViewById(R.id.btn_addbalance);
        scrollView= (ScrollView) findViewById(R.id.scroll_addbalance);
        // Focus changes on the amount field are handled by a separate listener that receives this
        // activity.
        amountField.setOnFocusChangeListener(new AmountFocusListener(this));
        addButton.setOnClickListener(new SubmitClickListener(this));

    }

    /**
     * Disables the button and shows progress before sending, so a second tap cannot queue a
     * duplicate transfer while this one is in flight. With no network it only shows an error
     * snackbar.
     */
    final void addBalance() {
        if(!isNetworkAvailable())
        {
            showErrorSnackbar(scrollView, "Check Network ");
        }
        else
        {
            addButton.setEnabled(false);
            showProgress();
            try {
                Map<String, String> params = new HashMap<>();
                params.put("othersId",retailerId);
                params.put("amount",amountField.getText().toString());
                params.put("remark",remarkField.getText().toString());
                params.put("token",userSession.getAuthToken());
                StringRequest addBalanceRequest = new AddBalanceRequest(this, Request.Method.POST, "https://wallet.example/mobile_api/addbalance", new AddBalanceResponseListener(this), new AddBalanceErrorListener(this), params);
                // Volley adds the timeout times the multiplier on each retry, so the first try
                // waits 50000 ms, the first retry 100000 ms and the last 200000 ms: three attempts
                // in all.
                addBalanceRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 2, 1.0f));
                ICash.getInstance().addToRequestQueue(addBalanceRequest);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

}
