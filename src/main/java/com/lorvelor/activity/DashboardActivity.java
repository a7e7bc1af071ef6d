package com.lorvelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvelor.R;
import com.lorvelor.activity.reports.ReportsActivity;
import com.lorvelor.controller.ApiService;
import com.lorvelor.controller.AppContainer;
import com.lorvelor.distributor.DistributorDashboard;
import com.lorvelor.preferences.PreferenceStore;

/**
 * The agent's home: the distributor's dashboard (drawer, DashboardFragment, notification menu,
 * quick links, logout and exit dialogs), whose report link opens the agent's ReportsActivity. It
 * also stores the support number for the screens that offer a call.
 */
public class DashboardActivity extends DistributorDashboard {

    PreferenceStore session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = AppContainer.getInstance().getPreferenceStore();
        // A failed request leaves the stored number as it was.
        ApiService.getInstance().fetchSupport(new SaveSupportNumberListener(this), null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_dashboard_report)
            startActivity(new Intent(this, ReportsActivity.class));
        else
            super.onClick(view);
    }
}
