/*
 * Holds the single text view of a notification row, looked up once so binding only sets its text.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvelor.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {
    final NotificationAdapter adapter;

    TextView noticeText;

    public NotificationViewHolder(NotificationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // The row layout must contain a view with id text1.
        noticeText = (TextView)itemView.findViewById(R.id.text1);
    }
}
