/*
 * Holds a retailer row's five text views and its add-balance button, found once by id when the row
 * is inflated so each bind only sets text and a click listener.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvelor.R;

public class RetailerViewHolder extends RecyclerView.ViewHolder {

    final RetailerListAdapter adapter;

    TextView username, businessName, mobile, city, balance;
    Button addBalanceButton;

    public RetailerViewHolder(RetailerListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        username = (TextView)itemView.findViewById(R.id.tv_username);
        businessName = (TextView)itemView.findViewById(R.id.tv_business_name);
        mobile = (TextView)itemView.findViewById(R.id.tv_mobile_no);
        city = (TextView)itemView.findViewById(R.id.tv_city);
        balance = (TextView)itemView.findViewById(R.id.tv_balance);
        // RetailerListAdapter replaces this button's click listener on every bind with one for the
        // row's current position.
        addBalanceButton = (Button)itemView.findViewById(R.id.btn_addbal);
    }
}
