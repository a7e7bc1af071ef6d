/*
 * Shows the company's support contact details. onCreate inflates the layout into contentContainer,
 * sets the title, binds the URL, email and mobile text views, and calls loadSupport. When online,
 * loadSupport opens the progress dialog and asks ApiService for the support data.
 * SupportResponseListener receives the result and SupportErrorListener any failure; both are bound
 * to this activity.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.Support;
import com.lorvelor.controller.ApiService;

/**
 * This activity displays the support details of the company.
 **/
public class SupportActivity extends BaseActivity {
    android.support.v7.app.AlertDialog actionBar;
    TextView mobileText, emailText, urlText;
    RelativeLayout mainLayout;

    private void bindViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.rl_about_main);
        urlText = (TextView) findViewById(R.id.tv_url);
        emailText = (TextView) findViewById(R.id.tv_email);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
    }

    /**
     * When offline, a snackbar on mainLayout is the only effect. An exception from the request
     * call is printed and leaves the progress dialog open.
     */
    final void loadSupport() {
        if (!isNetworkAvailable()) {
            Snackbar.make(mainLayout, "Check Network ", 3000).show();

        } else {

            try {
                showProgress();
                ApiService.getInstance().fetchSupport(supportListener(), createErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private Response.ErrorListener createErrorListener() {
        return new SupportErrorListener(this);
    }

    public Response.Listener<Support> supportListener() {
        return new SupportResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_support, contentContainer);
        setToolbarTitle("Support");
        bindViews();
        // Must follow bindViews because the offline snackbar uses mainLayout.
        loadSupport();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // Hides every wallet_menu item.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        return true;
    }

}
