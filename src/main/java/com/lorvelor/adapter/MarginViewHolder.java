/*
 * Keeps one margin row's icon and three total fields, found by id when the row is created so
 * MarginReportAdapter can refill them on each rebind.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.R;

public class MarginViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter that built this row, kept alongside the views.
     */
    final MarginReportAdapter adapter;

    ImageView icon;
    TextView totalCount;
    TextView totalAmount;
    TextView totalCommission;

    public MarginViewHolder(MarginReportAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        icon = (ImageView) itemView.findViewById(R.id.iv_trans_icon);
        totalCount = (TextView) itemView.findViewById(R.id.tv_totalcount);
        totalAmount = (TextView) itemView.findViewById(R.id.tv_totalamt);
        totalCommission = (TextView) itemView.findViewById(R.id.tv_totalcommition);
    }
}
