/*
 * Opens AddMoneyActivity when the dashboard's add-money area is tapped, building the intent from
 * the fragment's saved context and starting it through the fragment.
 */
package com.lorvelor.dashboard;

import android.content.Intent;
import android.view.View;

import com.lorvelor.activity.AddMoneyActivity;

class AddMoneyClickListener implements View.OnClickListener {
    final DashboardFragment owner;

    AddMoneyClickListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, AddMoneyActivity.class);
        owner.startActivity(intent);
    }
}
