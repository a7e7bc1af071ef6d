/*
 * Holds one business row's text views, looked up once from the item view so binding code can set
 * text without repeated searches.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

public class BusinessViewHolder extends RecyclerView.ViewHolder {

    final BusinessAdapter adapter;

    TextView businessName, mobile, totalRecharge, totalDmt, totalBbps;


    public BusinessViewHolder(BusinessAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Each id must exist in the inflated row layout; a missing id leaves that field null.
        businessName = (TextView)itemView.findViewById(R.id.tv_business_name);
        mobile = (TextView)itemView.findViewById(R.id.tv_business_mobile);
        totalRecharge = (TextView)itemView.findViewById(R.id.tv_total_rech);
        totalDmt = (TextView)itemView.findViewById(R.id.tv_total_dmt);
        totalBbps = (TextView)itemView.findViewById(R.id.tv_total_bbps);
    }
}
