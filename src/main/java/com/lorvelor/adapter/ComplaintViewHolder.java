/*
 * Holds the eight text views of one complaint row, found once by id when the row is created so
 * ComplaintAdapter can set text and colours on each bind. dateText and complaintDateText come from
 * different ids but receive the same date.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

public class ComplaintViewHolder extends RecyclerView.ViewHolder {
    final ComplaintAdapter adapter;

    TextView statusText;
    TextView remarkText;
    TextView dateText;
    TextView rechargeIdText;
    TextView amountText;
    /**
     * Its current text colours are the fallback status colour in ComplaintAdapter, so restyling
     * this view also changes unknown-status rows.
     */
    TextView complaintDateText;
    TextView messageText;
    TextView mobileText;

    public ComplaintViewHolder(ComplaintAdapter adapter, View itemView) {

        super(itemView);
        this.adapter = adapter;
        dateText = (TextView) itemView.findViewById(R.id.tv_complaint_date);
        rechargeIdText = (TextView) itemView.findViewById(R.id.tv_rechargeid);
        complaintDateText = (TextView) itemView.findViewById(R.id.tv_complaintdate);
        messageText = (TextView) itemView.findViewById(R.id.tv_complaint_msg);
        amountText = (TextView) itemView.findViewById(R.id.tv_trans_amt);
        mobileText = (TextView) itemView.findViewById(R.id.tv_complaint_mobileno);
        statusText = (TextView) itemView.findViewById(R.id.tv_complaint_status);
        remarkText = (TextView) itemView.findViewById(R.id.tv_remark);
    }
}
