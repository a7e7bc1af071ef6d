/*
 * Lists the server's notifications for the merchant. onCreate inflates the layout into
 * contentContainer, binds the list and the empty-state views, and calls loadNotifications. That
 * method checks connectivity, opens the progress dialog and asks ApiService for the notifications.
 * Results go to NotificationResponseListener and failures to NotificationErrorListener, each bound
 * to this activity.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.adapter.NotificationAdapter;
import com.lorvelor.beans.Notification;
import com.lorvelor.controller.ApiService;

import java.util.ArrayList;

/**
 * This activity displays the notifications from the server to the merchant.
 **/
public class NotificationActivity extends BaseActivity {
    android.support.v7.app.AlertDialog actionBar;
    RecyclerView notificationList;
    ArrayList<Notification.Data> notifications;
    TextView noNotificationsText;
    RelativeLayout mainLayout;
    NotificationAdapter adapter;

    /**
     * When offline, only the error snackbar appears. When online, an exception from the request
     * call is printed and the progress dialog stays open.
     */
    final void loadNotifications() {
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
        } else {
            showProgress();
            try {
                ApiService.getInstance().fetchNotifications(notificationsListener(), createErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void bindViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.rl_notification_main);
        notificationList = (RecyclerView) findViewById(R.id.recycle_notification);
        noNotificationsText = (TextView) findViewById(R.id.tv_notrans);
    }

    private Response.ErrorListener createErrorListener() {
        return new NotificationErrorListener(this);
    }

    public Response.Listener<Notification> notificationsListener() {
        return new NotificationResponseListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_notification, contentContainer);
        bindViews();
        // Runs after bindViews because the offline path shows its snackbar on mainLayout.
        loadNotifications();
        setToolbarTitle("Notifications");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        // Hides all wallet_menu items.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        return true;
    }
}
