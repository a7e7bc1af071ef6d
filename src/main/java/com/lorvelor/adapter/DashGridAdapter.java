/*
 * Feeds a list of Dash_Grid entries into a RecyclerView as tiles, each showing a label and an
 * image resource. onCreateViewHolder inflates dash_grid_layout and wraps it in a
 * DashGridViewHolder. onBindViewHolder copies the entry at that position into the holder. Taps
 * come back through the holder, which calls the OnItemClickListener stored here.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvelor.R;
import com.lorvelor.beans.Dash_Grid;

import java.util.ArrayList;

public class DashGridAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so DashGridViewHolder can call it on each tap.
     */
    AdapterView.OnItemClickListener itemClickListener;
    private ArrayList<Dash_Grid> items;
    /**
     * Overwritten on every createHolder call, so it points to the most recently inflated holder,
     * not the last one bound or shown.
     */
    private DashGridViewHolder lastViewHolder;
    private Context context;

    public DashGridAdapter(Context context, ArrayList<Dash_Grid> items,
                           AdapterView.OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;

    }


    public DashGridViewHolder createHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_grid_layout, parent, false);
        lastViewHolder = new DashGridViewHolder(this, view);

        return lastViewHolder;

    }


    public void bindHolder(DashGridViewHolder holder, int position) {

        holder.name.setText(items.get(position).getImage_name());

        holder.icon.setImageResource(items.get(position).getImage_id());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DashGridViewHolder) holder, position);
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
