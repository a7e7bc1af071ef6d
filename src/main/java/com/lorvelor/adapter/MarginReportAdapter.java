/*
 * Lists margin report entries in a RecyclerView, each row showing a count, two totals prefixed
 * with the Rs string resource, and an icon chosen from the entry's operator id. Row creation goes
 * through buildViewHolder, which inflates adapter_margin and records the newest holder, and
 * binding goes through fillViewHolder, which reads the entry at the bound position. The
 * constructor requires the context to implement ComplaintRequestListener.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.MarginReport;

import java.util.ArrayList;

public class MarginReportAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<MarginReport.Data> reports;
    /**
     * Set by casting the context in the constructor; a context that does not implement this
     * interface makes construction throw ClassCastException.
     */
    public ComplaintRequestListener listener;
    /**
     * Holds the holder most recently created by buildViewHolder; each newly created row replaces
     * it.
     */
    private MarginViewHolder lastHolder;

    public MarginReportAdapter(Context context, ArrayList<MarginReport.Data> reports) {
        this.context = context;
        this.reports = reports;
        listener = (ComplaintRequestListener) context;
    }

    /**
     * Maps an operator id string to an icon by testing the branches in order, so the first
     * matching id wins. Several ids share one icon: for example "12" and "44" both load the same
     * drawable, and "14" or "59" load another. An id matching no branch returns null, which clears
     * the row's image; a null id throws on the first equals call.
     */
    public Drawable getOperatorDrawable(String opid) {
        Drawable icon = null;
        if (opid.equals("12")) {
            icon = context.getResources().getDrawable(R.drawable.airtel);
        } else if (opid.equals("14") || opid.equals("59")) {
            icon = context.getResources().getDrawable(R.drawable.aircel);
        } else if (opid.equals("23")) {
            icon = context.getResources().getDrawable(R.drawable.idea);
        } else if (opid.equals("13")) {
            icon = context.getResources().getDrawable(R.drawable.vodafone);
        } else if (opid.equals("81") || opid.equals("65")) {
            icon = context.getResources().getDrawable(R.drawable.jio);
        } else if (opid.equals("34") || opid.equals("16") || opid.equals("35")) {
            icon = context.getResources().getDrawable(R.drawable.bsnl);
        } else if (opid.equals("27") || opid.equals("28")) {
            icon = context.getResources().getDrawable(R.drawable.uninor);
        } else if (opid.equals("18") || opid.equals("36") || opid.equals("77") || opid.equals("78") || opid.equals("56")) {
            icon = context.getResources().getDrawable(R.drawable.docomo);
        } else if (opid.equals("25")) {
            icon = context.getResources().getDrawable(R.drawable.tata);
        } else if (opid.equals("44")) {
            icon = context.getResources().getDrawable(R.drawable.airtel);
        } else if (opid.equals("48")) {
            icon = context.getResources().getDrawable(R.drawable.idea);
        } else if (opid.equals("52")) {
            icon = context.getResources().getDrawable(R.drawable.bsnl);
        } else if (opid.equals("61")) {
            icon = context.getResources().getDrawable(R.drawable.tata);
        } else if (opid.equals("45")) {
            icon = context.getResources().getDrawable(R.drawable.vodafone);
        } else if (opid.equals("61")) {
            icon = context.getResources().getDrawable(R.drawable.docomo);
        } else if (opid.equals("29")) {
            icon = context.getResources().getDrawable(R.drawable.airtel_dish);
        } else if (opid.equals("32")) {
            icon = context.getResources().getDrawable(R.drawable.bigtv);
        } else if (opid.equals("37")) {
            icon = context.getResources().getDrawable(R.drawable.dishtv);
        } else if (opid.equals("33")) {
            icon = context.getResources().getDrawable(R.drawable.vdth);
        } else if (opid.equals("30")) {
            icon = context.getResources().getDrawable(R.drawable.suntv);
        } else if (opid.equals("31")) {
            icon = context.getResources().getDrawable(R.drawable.tatasky);
        } else if (opid.equals("62")) {
            icon = context.getResources().getDrawable(R.drawable.mahavitaran);
        } else if (opid.equals("41") || opid.equals("42")) {
            icon = context.getResources().getDrawable(R.drawable.mtnl);
        } else if (opid.equals("108")) {
            icon = context.getResources().getDrawable(R.drawable.torrent_power);
        }
        return icon;
    }

    public MarginViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_margin, parent, false);
        lastHolder = new MarginViewHolder(this, view);
        return lastHolder;
    }

    public void fillViewHolder(MarginViewHolder holder, final int position) {

        holder.totalCount.setText(reports.get(position).getTotal_count());
        // Amount and commission are shown as the Rs string resource followed directly by the raw
        // value text, so "1500" is appended with no separator added by this code.
        holder.totalAmount.setText(context.getResources().getString(R.string.Rs) + reports.get(position).getTotal_amount());
        holder.totalCommission.setText(context.getResources().getString(R.string.Rs) + reports.get(position).getTotal_commission());
        // The icon is resolved again on every bind, loading the drawable from resources each time
        // a row scrolls into view.
        holder.icon.setImageDrawable(getOperatorDrawable(reports.get(position).getOperator_id()));
    }


    @Override
    public int getItemCount() {
        // Row count follows the list given to the constructor, which is held by reference.
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only MarginViewHolder rows are ever created by this adapter.
        fillViewHolder((MarginViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
