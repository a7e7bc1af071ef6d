/*
 * Caches the seven TextViews of one DMR transaction row, each looked up once from the inflated
 * adapter_distdmr view. AgentDmrTransactionAdapter.bindHolder then writes to them directly on every
 * rebind without searching the view tree again.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

class AgentDmrTransactionViewHolder extends RecyclerView.ViewHolder {


    final AgentDmrTransactionAdapter adapter;
    /**
     * Package-private, which is how bindHolder in the same package sets them.
     */
    TextView date, amount, transactionNo, routing, debitMobile, commission, status;

    AgentDmrTransactionViewHolder(AgentDmrTransactionAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;


        date = (TextView) v.findViewById(R.id.tv_dmrtrans_date);
        amount = (TextView) v.findViewById(R.id.tv_dmrtrans_amt);
        transactionNo = (TextView) v.findViewById(R.id.tv_dmrtrans_transno);
        routing = (TextView) v.findViewById(R.id.tv_dmrtrans_routing);
        debitMobile = (TextView) v.findViewById(R.id.tv_dmrtrans_debitmobile);
        commission = (TextView) v.findViewById(R.id.tv_dmrtrans_commition);
        status = (TextView) v.findViewById(R.id.tv_dmrtrans_status);


    }
}
