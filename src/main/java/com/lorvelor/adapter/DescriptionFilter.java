/*
 * Narrows a ledger adapter's rows to those whose description contains the typed text, ignoring
 * case. Filtering runs off the UI thread and builds a fresh list; publishResults then swaps it
 * into the adapter's shown list and refreshes the rows.
 */
package com.lorvelor.adapter;

import android.widget.Filter;

import java.util.ArrayList;

class DescriptionFilter extends Filter {

    final LedgerAdapter adapter;

    DescriptionFilter(LedgerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList shownLedgers;
        // Empty text restores the full list itself, not a copy; otherwise typing "rech" keeps a
        // row described "Mobile Recharge".
        if(constraint.toString().isEmpty()) {
            shownLedgers = adapter.allLedgers;
        } else {
            ArrayList filteredReportList = new ArrayList<>();
            for(int i=0;i<adapter.allLedgers.size();i++) {
                if(adapter.allLedgers.get(i).getDescription().toLowerCase().contains(String.valueOf(constraint).toLowerCase())) {
                    filteredReportList.add(adapter.allLedgers.get(i));
                }
            }
            shownLedgers = filteredReportList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = shownLedgers;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.ledgers = (ArrayList)results.values;
        adapter.notifyDataSetChanged();
    }
}
