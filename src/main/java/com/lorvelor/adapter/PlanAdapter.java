/*
 * Lists plans in a RecyclerView, showing each plan's amount and message with some markup fragments
 * stripped. Each bind attaches two new click listeners that hand the shown amount to a
 * PlanSelectionListener obtained by casting the context.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.Plans;

import java.util.ArrayList;

public class PlanAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Plans> plans;
    private PlanViewHolder lastHolder;
    private String operatorId;
    PlanSelectionListener listener;

    public PlanAdapter(Context context, ArrayList<Plans> plans, String id) {
        this.context = context;
        this.plans = plans;
        this.operatorId = id;
        try {
            // If the context does not implement PlanSelectionListener, the cast fails, the trace
            // is printed and listener stays null.
            listener = (PlanSelectionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public PlanViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_viewplan, parent, false);
        lastHolder = new PlanViewHolder(this, view);
        return lastHolder;
    }

    public void fillViewHolder(PlanViewHolder holder, final int position) {

        // Removes listed tag fragments and "&amp;" from the amount, for example "<td>199</td>"
        // becomes "199".
        holder.amount.setText(plans.get(position).getAmount().replace("<td>", "").replace("</td>", "").replace("&amp;", "").replace("</d>", "").replace("<d>", ""));
        // The message drops only "<td>", "</td>" and "&amp;"; unlike the amount, "<d>" and "</d>"
        // are left in place.
        holder.message.setText(plans.get(position).getMessage().replace("<td>", "").replace("</td>", "").replace("&amp;", ""));
        // Listeners are created on every bind and keep the holder, so a click reads whatever
        // amount the row shows at that moment.
        holder.card.setOnClickListener(new PlanAmountClickListener(this, holder));
        holder.selectLayout.setOnClickListener(new PlanMessageClickListener(this, holder));


    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((PlanViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
