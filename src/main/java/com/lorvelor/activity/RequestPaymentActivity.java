/*
 * Shows the request payment layout inside the base activity's content container and sets the
 * toolbar title to Request Payment.
 */
package com.lorvelor.activity;

import android.os.Bundle;

import com.lorvelor.R;

/**
 * This activity displays the request payment screen.
 **/
public class RequestPaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_request_payment, contentContainer);
        setToolbarTitle("Request Payment");
    }
}
