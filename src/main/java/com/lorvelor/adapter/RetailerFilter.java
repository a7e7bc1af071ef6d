/*
 * Narrows the retailer list to entries whose business name contains the typed text ignoring case,
 * or whose mobile number contains it as typed. Matching runs in the background, and publishResults
 * swaps the result into the adapter's shown list before refreshing it.
 */
package com.lorvelor.adapter;

import android.widget.Filter;

import com.lorvelor.beans.RetailerList;

import java.util.ArrayList;

class RetailerFilter extends Filter {

    final RetailerListAdapter adapter;

    RetailerFilter(RetailerListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<RetailerList.Data> shownRetailers;
        // Empty text brings back the full list itself; otherwise "shop" would keep a retailer
        // named "City Shop".
        if(constraint.toString().isEmpty()) {
            shownRetailers = adapter.allRetailers;
        } else {
            ArrayList<RetailerList.Data> filteredReportList = new ArrayList<>();
            for(int i=0;i<adapter.allRetailers.size();i++) {
                if(adapter.allRetailers.get(i).getBusiness_name().toLowerCase().contains(String.valueOf(constraint).toLowerCase())
                        || adapter.allRetailers.get(i).getMobile_no().contains(constraint)) {
                    filteredReportList.add(adapter.allRetailers.get(i));
                }
            }
            shownRetailers = filteredReportList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = shownRetailers;
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.retailers = (ArrayList<RetailerList.Data>)results.values;
        adapter.notifyDataSetChanged();
    }
}
