package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvelor.R;
import com.lorvelor.beans.LedgerReport;

import java.util.ArrayList;

/**
 * Shows ledger entries in the ledger row layout; `ledgers` is the shown subset and `allLedgers` the
 * full list that DescriptionFilter searches.
 */
public class LedgerAdapter extends RecyclerView.Adapter implements Filterable {

    Context context;
    ArrayList<LedgerReport.Data> ledgers;
    ArrayList<LedgerReport.Data> allLedgers;

    public LedgerAdapter(Context context, ArrayList<LedgerReport.Data> ledgers) {
        this.context = context;
        this.ledgers = ledgers;
        this.allLedgers = ledgers;
    }

    @Override
    public Filter getFilter() {
        return new DescriptionFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ledger_report, parent, false);
        return new LedgerViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LedgerViewHolder holder = (LedgerViewHolder) viewHolder;
        LedgerReport.Data ledger = ledgers.get(position);
        holder.ledgerId.setText(ledger.getId());
        holder.ledgerDate.setText(ledger.getDate_time());
        holder.transType.setText(ledger.getTransaction_type());
        holder.ledgerDesc.setText(ledger.getDescription());
        holder.creditAmount.setText(ledger.getCredit_amount());
        holder.debitAmount.setText(ledger.getDebit_amount());
        holder.balance.setText(ledger.getBalance());
    }

    @Override
    public int getItemCount() {
        return ledgers.size();
    }
}
