/*
 * Caches the seven text views of a ledger row for the ledger adapter, looked up once by id when
 * the row is inflated and reused on every rebind.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

class LedgerViewHolder extends RecyclerView.ViewHolder {

    final LedgerAdapter adapter;

    TextView ledgerId, ledgerDate;
    TextView transType;
    TextView ledgerDesc;
    TextView creditAmount, debitAmount;
    TextView balance;

    LedgerViewHolder(LedgerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // findViewById returns null when the inflated layout lacks that id, and a later setText on
        // the field would then fail.
        ledgerId = (TextView) itemView.findViewById(R.id.tv_ledgerid);
        ledgerDate = (TextView) itemView.findViewById(R.id.tv_ledgerdate);
        transType = (TextView) itemView.findViewById(R.id.tv_transtype);
        ledgerDesc = (TextView) itemView.findViewById(R.id.tv_ledgerdesc);
        creditAmount = (TextView) itemView.findViewById(R.id.tv_ledger_crdamt);
        debitAmount = (TextView) itemView.findViewById(R.id.tv_ledger_debitamt);
        balance = (TextView) itemView.findViewById(R.id.tv_ledger_balance);

    }
}
