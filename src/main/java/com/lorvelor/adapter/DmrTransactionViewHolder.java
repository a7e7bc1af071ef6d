/*
 * Caches the views of one transaction row, found once by id when DmrTransactionAdapter inflates
 * the row. The adapter fills the text fields and attaches click listeners to detailsLayout and
 * checkStatusButton on each bind. The fields are package-private so that binding code in the same
 * package can set them directly.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvelor.R;

class DmrTransactionViewHolder extends RecyclerView.ViewHolder {
    TextView dateText;
    TextView amountText;
    TextView recNameText;
    TextView bankText;
    TextView routingText;
    TextView mobileText;
    TextView accountText;
    TextView operatorIdText;
    TextView apiText;
    TextView statusText;

    /**
     * The adapter hides this for "Failure" entries but still attaches its listener on every bind.
     */
    Button checkStatusButton;
    RelativeLayout statusContainer;
    LinearLayout detailsLayout;
    final DmrTransactionAdapter adapter;

    /**
     * Each cast assumes the id exists in the row layout with that view type; a missing id leaves
     * the field null, and the adapter's first setText on it throws.
     */
    DmrTransactionViewHolder(DmrTransactionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter=adapter;
        this.dateText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_date);
        this.amountText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_amt);
        this.recNameText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_recname);
        this.bankText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_bank);
        this.routingText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_routing);
        this.mobileText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_debitmobile);
        this.accountText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_acno);
        this.operatorIdText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_oprid);
        this.apiText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_api);
        this.checkStatusButton = (Button) itemView.findViewById(R.id.btn_checkstatus);
        this.statusContainer = (RelativeLayout) itemView.findViewById(R.id.rl_dmrstatus);
        this.statusText = (TextView) itemView.findViewById(R.id.tv_dmrtrans_status);
        this.detailsLayout = (LinearLayout) itemView.findViewById(R.id.ll_complaint);
    }
}
