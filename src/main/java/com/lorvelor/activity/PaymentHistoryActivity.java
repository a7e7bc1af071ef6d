/*
 * Shows the payment history layout inside the base activity's content container and sets the
 * toolbar title to Payment History.
 */
package com.lorvelor.activity;

import android.os.Bundle;

import com.lorvelor.R;

/**
 * This activity displays the payment history screen.
 **/
public class PaymentHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_paymenthistory, contentContainer);
        setToolbarTitle("Payment History");
    }

}
