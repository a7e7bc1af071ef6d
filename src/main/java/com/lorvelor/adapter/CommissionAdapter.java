/*
 * Lists commission rates per operator in a RecyclerView, showing the rate, the operator name and a
 * logo chosen from the operator id. Each bind reads one CommitionRate.Data entry by position and
 * resolves its drawable through getOperatorIcon, a chain of exact string comparisons over known
 * ids. Ids without a mapping get no image.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.CommitionRate;

import java.util.ArrayList;

public class CommissionAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CommitionRate.Data> commissions;
    private CommissionViewHolder holder;

    public CommissionAdapter(Context context, ArrayList<CommitionRate.Data> commissions) {
        this.context = context;
        // The caller's list is kept as it is, so the row count follows later changes the caller
        // makes to that list.
        this.commissions = commissions;
    }


    /**
     * Maps an operator id string to a bundled logo by exact match; several ids share one drawable,
     * e.g. "12" and "44" give the same logo, as do "23" and "48". A null id throws
     * NullPointerException at the first equals call.
     */
    public Drawable getOperatorIcon(String operatorId) {
        if (operatorId.equals("12") || operatorId.equals("44")) {
            return context.getResources().getDrawable(R.drawable.airtel);
        } else if (operatorId.equals("14") || operatorId.equals("59")) {
            return context.getResources().getDrawable(R.drawable.aircel);
        } else if (operatorId.equals("23")) {
            return context.getResources().getDrawable(R.drawable.idea);

        } else if (operatorId.equals("13")) {
            return context.getResources().getDrawable(R.drawable.vodafone);

        } else if (operatorId.equals("81") || operatorId.equals("65")) {
            return context.getResources().getDrawable(R.drawable.jio);

        } else if (operatorId.equals("34") || operatorId.equals("16") || operatorId.equals("35")) {
            return context.getResources().getDrawable(R.drawable.bsnl);

        } else if (operatorId.equals("27") || operatorId.equals("28")) {
            return context.getResources().getDrawable(R.drawable.uninor);

        } else if (operatorId.equals("18") || operatorId.equals("36") || operatorId.equals("77") || operatorId.equals("78") || operatorId.equals("56")) {
            return context.getResources().getDrawable(R.drawable.docomo);

        } else if (operatorId.equals("25")) {
            return context.getResources().getDrawable(R.drawable.tata);

        } else if (operatorId.equals("48")) {
            return context.getResources().getDrawable(R.drawable.idea);

        } else if (operatorId.equals("52")) {
            return context.getResources().getDrawable(R.drawable.bsnl);

        } else if (operatorId.equals("61")) {
            return context.getResources().getDrawable(R.drawable.tata);

        } else if (operatorId.equals("45")) {
            return context.getResources().getDrawable(R.drawable.vodafone);

        } else if (operatorId.equals("61")) {
            return context.getResources().getDrawable(R.drawable.docomo);

        } else if (operatorId.equals("29")) {
            return context.getResources().getDrawable(R.drawable.airtel_dish);
        } else if (operatorId.equals("32")) {
            return context.getResources().getDrawable(R.drawable.bigtv);

        } else if (operatorId.equals("37")) {
            return context.getResources().getDrawable(R.drawable.dishtv);

        } else if (operatorId.equals("33")) {
            return context.getResources().getDrawable(R.drawable.vdth);

        } else if (operatorId.equals("30")) {
            return context.getResources().getDrawable(R.drawable.suntv);

        } else if (operatorId.equals("31")) {
            return context.getResources().getDrawable(R.drawable.tatasky);

        } else if (operatorId.equals("62")) {
            return context.getResources().getDrawable(R.drawable.mahavitaran);

        } else if (operatorId.equals("41") || operatorId.equals("42")) {
            return context.getResources().getDrawable(R.drawable.mtnl);

        } else if (operatorId.equals("108")) {
            return context.getResources().getDrawable(R.drawable.torrent_power);

        }
        // Reached for any id not listed, e.g. "99"; setImageDrawable(null) then clears the image,
        // so a recycled row does not keep the previous operator's logo.
        return null;
    }


    /**
     * Keeps the newest holder in a field; binding works on the holder argument passed in, not on
     * that field.
     */
    public CommissionViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commition, parent, false);
        holder = new CommissionViewHolder(this, v);
        return holder;
    }

    public void bindHolder(CommissionViewHolder holder, int position) {

        // Label and value are joined as they are, so a rate of "2.5" shows as "Commition Rate :
        // 2.5"; a null rate shows as "null".
        holder.rateText.setText("Commition Rate : " + commissions.get(position).getCommission());
        holder.operatorText.setText(commissions.get(position).getOperator_name());
        // The icon is looked up again on every bind, so each row matches its own operator id.
        holder.operatorImage.setImageDrawable(getOperatorIcon(commissions.get(position).getOperator_id()));
    }

    @Override
    public int getItemCount() {
        return commissions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommissionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
