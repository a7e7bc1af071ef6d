/*
 * Shows retailers in a RecyclerView and lets them be searched through a Filter. The adapter keeps
 * two lists: allRetailers, the full set given at construction, and retailers, the rows shown,
 * which RetailerFilter replaces with a filtered list or the full one. Each bound row gets a button
 * listener that opens the add-balance screen for its retailer.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.lorvelor.R;
import com.lorvelor.beans.RetailerList;

import java.util.ArrayList;

public class RetailerListAdapter extends RecyclerView.Adapter implements Filterable {

    Context context;
    ArrayList<RetailerList.Data> retailers;
    ArrayList<RetailerList.Data> allRetailers;
    private RetailerViewHolder lastHolder;

    public RetailerListAdapter(Context context, ArrayList<RetailerList.Data> retailers) {
        this.context = context;
        this.retailers = retailers;
        // Both fields start as the same list, so before any filtering the shown and full lists are
        // one object.
        this.allRetailers = retailers;
    }

    public RetailerViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_retailerlist, parent, false);
        lastHolder = new RetailerViewHolder(this, view);
        return lastHolder;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; the filters share no state beyond this adapter's
        // fields.
        return new RetailerFilter(this);
    }

    @Override
    public int getItemCount() {
        return retailers.size();
    }

    public void fillViewHolder(RetailerViewHolder holder, final int position) {

        holder.username.setText(retailers.get(position).getUsername());
        holder.businessName.setText(retailers.get(position).getBusiness_name());
        holder.mobile.setText(retailers.get(position).getMobile_no());
        holder.city.setText(retailers.get(position).getCity());
        // Balance text is the Rs string resource followed directly by the raw balance value.
        holder.balance.setText(context.getResources().getString(R.string.Rs) + retailers.get(position).getBalance());
        holder.addBalanceButton.setOnClickListener(new RetailerBalanceClickListener(this, position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((RetailerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
