/*
 * Shows the special products layout inside the base activity's content container and sets the
 * toolbar title to Special Products.
 */
package com.lorvelor.activity;

import android.os.Bundle;

import com.lorvelor.R;

/**
 * This activity displays the special products screen.
 **/
public class SpecialProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_specialproduct, contentContainer);
        setToolbarTitle("Special Products");
    }
}
