package com.lorvelor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvelor.R;
import com.lorvelor.beans.LastTransaction;

import java.util.ArrayList;

/**
 * Shows one row per transaction; a row's complaint button hands the transaction to the screen,
 * which must implement ComplaintRequestListener.
 */
public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.TransactionViewHolder> {

    private Context context;
    private ArrayList<LastTransaction.Data> transactions;
    ComplaintRequestListener listener;

    public LastTransactionAdapter(Context context, ArrayList<LastTransaction.Data> transactions) {
        this.context = context;
        this.transactions = transactions;
        listener = (ComplaintRequestListener) context;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        final LastTransaction.Data item = transactions.get(position);
        holder.mobileText.setText(item.getMobileno() + "  " + item.getOperator_name());
        holder.amountText.setText(context.getResources().getString(R.string.Rs) + item.getAmount());
        holder.statusText.setText(item.getStatus());
        if ("Success".equals(item.getStatus())) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        } else if ("Failure".equals(item.getStatus())) {
            holder.statusText.setTextColor(Color.RED);
        } else {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
        }
        holder.timeText.setText(item.getTime());
        holder.transactionText.setText("Txn No : " + item.getTransaction_no() + "   Id : " + item.getId());
        holder.commissionText.setText("Commission : " + item.getCommission());
        holder.complaintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onComplaintRequested(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView mobileText;
        TextView amountText;
        TextView statusText;
        TextView timeText;
        TextView transactionText;
        TextView commissionText;
        TextView complaintText;

        TransactionViewHolder(View itemView) {
            super(itemView);
            mobileText = (TextView) itemView.findViewById(R.id.tv_lasttrans_mobile);
            amountText = (TextView) itemView.findViewById(R.id.tv_lasttrans_amount);
            statusText = (TextView) itemView.findViewById(R.id.tv_lasttrans_status);
            timeText = (TextView) itemView.findViewById(R.id.tv_lasttrans_time);
            transactionText = (TextView) itemView.findViewById(R.id.tv_lasttrans_transno);
            commissionText = (TextView) itemView.findViewById(R.id.tv_lasttrans_commission);
            complaintText = (TextView) itemView.findViewById(R.id.tv_lasttrans_complaint);
        }
    }
}
