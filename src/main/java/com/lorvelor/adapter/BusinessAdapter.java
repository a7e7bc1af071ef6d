package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.AgentBuss;

import java.util.ArrayList;

/**
 * Shows each agent's business totals (recharge, DMT, BBPS) in the business row layout.
 */
public class BusinessAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<AgentBuss.Data> items;

    public BusinessAdapter(Context context, ArrayList<AgentBuss.Data> items) {
        this.context = context;
        this.items = items;
    }

    public BusinessViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_business, parent, false);
        return new BusinessViewHolder(this, view);
    }

    public void fillViewHolder(BusinessViewHolder holder, final int position) {
        String rs = context.getResources().getString(R.string.Rs);
        holder.businessName.setText(items.get(position).getBusiness_name());
        holder.mobile.setText(items.get(position).getMobile_no());
        holder.totalRecharge.setText("Recharge : " + rs + items.get(position).getRecharge_total());
        holder.totalDmt.setText("DMT : " + rs + items.get(position).getDMT_total());
        holder.totalBbps.setText("BBPS : " + rs + items.get(position).getBbps_total());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((BusinessViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
