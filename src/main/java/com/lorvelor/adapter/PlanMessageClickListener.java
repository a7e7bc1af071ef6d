/*
 * Handles taps on a plan row's select area by sending the same value as the card tap: the amount
 * text minus its first two characters.
 */
package com.lorvelor.adapter;

import android.view.View;

class PlanMessageClickListener implements View.OnClickListener {
    final PlanAdapter adapter;
    final PlanViewHolder holder;

    PlanMessageClickListener(PlanAdapter adapter, PlanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.selectAmount(holder.amount.getText().toString().substring(2));
    }
}
