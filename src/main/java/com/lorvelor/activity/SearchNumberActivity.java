/*
 * Shows the search number screen, using setContentView so that it replaces the whole content view
 * instead of inflating into contentContainer.
 */
package com.lorvelor.activity;

import android.os.Bundle;

import com.lorvelor.R;

/**
 * This activity displays the search number screen.
 **/
public class SearchNumberActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_searchnumber);
        setToolbarTitle("Search Number");

    }
}
