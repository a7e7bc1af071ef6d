/*
 * Holds one grid tile's views and turns a tap anywhere on the tile into a call to the adapter's
 * OnItemClickListener.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvelor.R;

public class DashGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final DashGridAdapter adapter;

    ImageView icon;
    TextView name;
    private RelativeLayout container;

    public DashGridViewHolder(DashGridAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        icon = (ImageView) view.findViewById(R.id.menu_img_btn_icon);
        name = (TextView) view.findViewById(R.id.menu_tv_image_name);
        container = (RelativeLayout) view.findViewById(R.id.ll_dashgrid_adpt);
        view.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The parent argument is null and the id argument is the tapped view's own id. The
        // position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) when the
        // holder is not bound, and it is passed on as is.
        adapter.itemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
    }
}
