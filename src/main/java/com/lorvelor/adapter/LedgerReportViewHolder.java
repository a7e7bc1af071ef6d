/*
 * Caches the seven text views of a refund report row, found once by id so LedgerReportAdapter can
 * fill them on each bind without new lookups.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

class LedgerReportViewHolder extends RecyclerView.ViewHolder {

    final LedgerReportAdapter adapter;

    TextView ledgerId, ledgerDate;
    TextView transType;
    TextView ledgerDesc;
    TextView creditAmount, debitAmount;
    TextView balance;

    LedgerReportViewHolder(LedgerReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // These ids match those used by LedgerViewHolder, so both holders expect rows with the
        // same set of views.
        ledgerId = (TextView) itemView.findViewById(R.id.tv_ledgerid);
        ledgerDate = (TextView) itemView.findViewById(R.id.tv_ledgerdate);
        transType = (TextView) itemView.findViewById(R.id.tv_transtype);
        ledgerDesc = (TextView) itemView.findViewById(R.id.tv_ledgerdesc);
        creditAmount = (TextView) itemView.findViewById(R.id.tv_ledger_crdamt);
        debitAmount = (TextView) itemView.findViewById(R.id.tv_ledger_debitamt);
        balance = (TextView) itemView.findViewById(R.id.tv_ledger_balance);

    }
}
