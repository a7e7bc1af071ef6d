/*
 * Holds a plan row's amount and message texts plus the card and select layout that take the
 * clicks, found by id once when the row is inflated.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvelor.R;

public class PlanViewHolder extends RecyclerView.ViewHolder {

    final PlanAdapter adapter;

    /**
     * Click listeners read this view's text at tap time, so it must hold the value to report.
     */
    TextView amount;
    TextView message;
    CardView card;
    LinearLayout selectLayout;

    public PlanViewHolder(PlanAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        amount = (TextView)itemView.findViewById(R.id.tv_recharge_amt);
        message = (TextView)itemView.findViewById(R.id.tv_msg);
        card = (CardView)itemView.findViewById(R.id.card_lasttrans);
        selectLayout = (LinearLayout)itemView.findViewById(R.id.ll_select);
    }
}
