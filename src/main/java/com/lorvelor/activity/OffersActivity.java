/*
 * Shows the static offers layout inside the base activity's content container and sets the toolbar
 * title to Offers.
 */
package com.lorvelor.activity;

import android.os.Bundle;

import com.lorvelor.R;

/**
 * This activity displays the offers screen.
 **/
public class OffersActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_offers, contentContainer);
        setToolbarTitle("Offers");
    }
}
