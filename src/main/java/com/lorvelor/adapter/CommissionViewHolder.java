/*
 * Caches the operator name, rate and logo views of one commission row so CommissionAdapter can
 * fill them on each bind without repeated lookups; the ids must exist in the row layout.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.R;

public class CommissionViewHolder extends RecyclerView.ViewHolder {
    final CommissionAdapter adapter;
    TextView operatorText;
    TextView rateText;
    ImageView operatorImage;


    public CommissionViewHolder(CommissionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        operatorText = (TextView) itemView.findViewById(R.id.tv_commition_operator);
        rateText = (TextView) itemView.findViewById(R.id.tv_commition_rate);
        operatorImage = (ImageView) itemView.findViewById(R.id.iv_commition_operator);

    }
}
