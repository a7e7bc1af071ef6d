/*
 * Shows DMR transaction records (AgentDMRSearch.Data) as rows of a RecyclerView using the
 * adapter_distdmr layout. createHolder builds an AgentDmrTransactionViewHolder, and bindHolder fills
 * its TextViews from the record at the position. The status text is also coloured by its value.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.AgentDMRSearch;

import java.util.ArrayList;

public class AgentDmrTransactionAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<AgentDMRSearch.Data> items;


    public AgentDmrTransactionAdapter(Context context, ArrayList<AgentDMRSearch.Data> items) {
        this.context = context;
        this.items = items;


    }


    public AgentDmrTransactionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_distdmr, parent, false);
        return new AgentDmrTransactionViewHolder(this, view);
    }


    public void bindHolder(AgentDmrTransactionViewHolder holder, int position) {
        holder.date.setText(items.get(position).getTime());
        // The Rs string resource is joined to the amount with no space, so an amount of "250"
        // shows as that resource followed directly by 250.
        holder.amount.setText(context.getResources().getString(R.string.Rs)+items.get(position).getAmount());
        holder.transactionNo.setText(items.get(position).getTransaction_no());
        holder.routing.setText(items.get(position).getType());
        holder.debitMobile.setText(items.get(position).getMobileno());
        holder.commission.setText(items.get(position).getCommission());
        holder.status.setText(items.get(position).getStatus());

        // Exact, case-sensitive match: only "Failure" turns red. Any other status, such as
        // "Success", "Pending" or "failure", turns green, and a null status throws
        // NullPointerException here.
        if (items.get(position).getStatus().equals("Failure")) {
            holder.status.setText(items.get(position).getStatus());
            holder.status.setTextColor(Color.RED);
        } else {
            holder.status.setText(items.get(position).getStatus());
            holder.status.setTextColor(Color.GREEN);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place this adapter creates holders.
        bindHolder((AgentDmrTransactionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
