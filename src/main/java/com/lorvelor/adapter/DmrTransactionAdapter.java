/*
 * Lists money-transfer transactions, each stored as a map of string fields keyed by names such as
 * "amount" and "status". Binding copies those fields into the row, colours the status text and
 * hides the status button for failed entries. Taps on the details area or the status button hand
 * the whole map to the host through DmrActionCallback, which the context must implement.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DmrTransactionAdapter extends RecyclerView.Adapter {
    ArrayList<HashMap<String, String>> items;
    Context context;
    DmrActionCallback callback;

    public DmrTransactionAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context=context;
        this.items = items;
        // The cast throws ClassCastException if the context does not implement DmrActionCallback.
        callback=(DmrActionCallback)context;
    }


    public DmrTransactionViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dmrtrans, parent, false);
        return new DmrTransactionViewHolder(this, v);
    }

    public void bindHolder(DmrTransactionViewHolder holder, int position) {

        // A missing key yields null from the map; the "status" key, though, must be present, or
        // the equals calls below throw NullPointerException.
        holder.dateText.setText(items.get(position).get("trnx_date"));
        // String concatenation turns a missing "amount" into the currency prefix followed by
        // "null".
        holder.amountText.setText(context.getResources().getString(R.string.Rs) +items.get(position).get("amount"));
        holder.recNameText.setText(items.get(position).get("rec_name"));
        holder.bankText.setText(items.get(position).get("bank"));
        holder.routingText.setText(items.get(position).get("routingType"));
        holder.mobileText.setText(items.get(position).get("mobile_no"));
        holder.accountText.setText(items.get(position).get("account_no"));
        holder.operatorIdText.setText(items.get(position).get("operator_id"));

        holder.detailsLayout.setOnClickListener(new DmrDetailsClickListener(this, position));
        // Visibility is set both ways on every bind, so a recycled row that held a failed entry
        // shows the button again; the match is case-sensitive.
        holder.checkStatusButton.setVisibility((items.get(position).get("status").equals("Failure")) ? View.GONE : View.VISIBLE);
        holder.checkStatusButton.setOnClickListener(new DmrStatusClickListener(this, position));

        // "Failure" is red and "Success" green, and any other value, e.g. "Pending", is orange;
        // each branch shows the raw status text.
        if (items.get(position).get("status").equals("Failure")) {
            holder.statusText.setText(items.get(position).get("status"));
            holder.statusText.setTextColor(Color.RED);
        } else if (items.get(position).get("status").equals("Success")) {
            holder.statusText.setText(items.get(position).get("status"));
            holder.statusText.setTextColor(Color.GREEN);
        } else {
            holder.statusText.setText(items.get(position).get("status"));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DmrTransactionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
