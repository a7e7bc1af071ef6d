/*
 * Shows a list of refund report entries in a RecyclerView, one adapter_ledger_report row per
 * entry. onCreateViewHolder and onBindViewHolder only forward to buildViewHolder and
 * fillViewHolder, which inflate the row and copy seven fields of the entry into its text views.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.RefundReport;

import java.util.ArrayList;

public class LedgerReportAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<RefundReport.Data> reports;

    public LedgerReportAdapter(Context context, ArrayList<RefundReport.Data> reports) {
        this.context = context;
        // Keeps the caller's list itself; row count and contents follow it, so any change to it
        // must be followed by a notify call.
        this.reports = reports;
    }

    public LedgerReportViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take its layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ledger_report, parent, false);
        return new LedgerReportViewHolder(this, view);
    }

    public void fillViewHolder(LedgerReportViewHolder holder, final int position) {

        holder.ledgerId.setText(reports.get(position).getId());
        holder.ledgerDate.setText(reports.get(position).getDate_time());
        holder.transType.setText(reports.get(position).getTransaction_type());
        holder.ledgerDesc.setText(reports.get(position).getDescription());
        holder.creditAmount.setText(reports.get(position).getCredit_amount());
        holder.debitAmount.setText(reports.get(position).getDebit_amount());
        holder.balance.setText(reports.get(position).getBalance());


    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LedgerReportViewHolder
        // instances.
        fillViewHolder((LedgerReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
