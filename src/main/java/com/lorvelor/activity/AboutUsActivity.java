/*
 * Loads about-us content from the server into the base activity's content area. onCreate inflates
 * the layout, sets the title, finds the views and only then starts the request. The reply goes to
 * AboutUsResponseListener and failures go to AboutUsErrorListener, each given this activity.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.AboutUs;
import com.lorvelor.controller.ApiService;

public class AboutUsActivity extends BaseActivity {
    ScrollView scrollView;
    android.support.v7.app.AlertDialog retryDialog;
    TextView headText, urlText;

    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll_about_main);
        headText = (TextView) findViewById(R.id.tv_head);
        urlText = (TextView) findViewById(R.id.tv_url);
    }

    /**
     * Shows the shared progress dialog before sending. When offline nothing is sent and the
     * message is attached to scrollView, which is why initViews must run first.
     */
    final void fetchAboutUs() {
        if (isNetworkAvailable()) {
            try {
                showProgress();
                ApiService.getInstance().fetchAboutUs(aboutUsListener(), errorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Snackbar.make(scrollView, "Check Network ", 3000).show();
        }
    }

    private Response.ErrorListener errorListener() {
        return new AboutUsErrorListener(this);
    }

    public Response.Listener<AboutUs> aboutUsListener() {
        return new AboutUsResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_about_us, contentContainer);
        setToolbarTitle("About Us");
        initViews();
        fetchAboutUs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            menu.getItem(i).setVisible(false);
        }
        return true;
    }
}
