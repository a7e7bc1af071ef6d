/*
 * Reports the tapped plan's amount, taken as the shown amount text without its first two
 * characters, so "xy199" gives "199".
 */
package com.lorvelor.adapter;

import android.view.View;

class PlanAmountClickListener implements View.OnClickListener {

    final PlanAdapter adapter;
    final PlanViewHolder holder;

    PlanAmountClickListener(PlanAdapter adapter, PlanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.selectAmount(holder.amount.getText().toString().substring(2));
    }
}
