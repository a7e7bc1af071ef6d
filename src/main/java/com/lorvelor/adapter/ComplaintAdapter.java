/*
 * Lists recharge complaints, filling each row from one ComplaintList.Data entry by position and
 * colouring the status by its value. The amount is prefixed with a currency string resource, and
 * the remark text is set to orange on every bind.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.ComplaintList;

import java.util.ArrayList;

public class ComplaintAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ComplaintList.Data> complaints;
    private ComplaintViewHolder holder;

    public ComplaintAdapter(Context context, ArrayList<ComplaintList.Data> complaints) {
        this.context = context;
        this.complaints = complaints;
    }

    public ComplaintViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_complaints, parent, false);
        // Keeps the newest holder in a field; bindHolder works on the holder it is given.
        holder = new ComplaintViewHolder(this, v);
        return holder;
    }

    /**
     * Every view is reassigned on each bind, so recycled rows never show another complaint's
     * values; status matching is case-sensitive, so "pending" gets the fallback colour.
     */
    public void bindHolder(ComplaintViewHolder holder, int position) {

        holder.rechargeIdText.setText(complaints.get(position).getRecharge_id());
        // The currency resource is joined directly to the raw amount with no separator added here;
        // a null amount would show as the prefix followed by "null".
        holder.amountText.setText(context.getResources().getString(R.string.Rs) + complaints.get(position).getRecharge_amount());
        // The complaint date fills both complaintDateText and dateText, two views found by
        // different ids.
        holder.complaintDateText.setText(complaints.get(position).getComplaint_date());
        holder.messageText.setText(complaints.get(position).getComplaint());
        holder.remarkText.setText(complaints.get(position).getResponse_msg());
        holder.mobileText.setText(complaints.get(position).getRecharge_mobile_no());
        holder.statusText.setText(complaints.get(position).getComplaint_status());
        holder.dateText.setText(complaints.get(position).getComplaint_date());

        // Set on each bind so recycled rows keep the remark colour too.
        holder.remarkText.setTextColor(context.getResources().getColor(R.color.orange));

        // A null status throws here; statuses other than the three get the plain colour of the
        // date beside them, not the colour a recycled view had before.
        if (complaints.get(position).getComplaint_status().equals("Pending"))
            holder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
        else if (complaints.get(position).getComplaint_status().equals("Fail"))
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        else if (complaints.get(position).getComplaint_status().equals("Success"))
            holder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        else
            holder.statusText.setTextColor(holder.complaintDateText.getTextColors());
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ComplaintViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
