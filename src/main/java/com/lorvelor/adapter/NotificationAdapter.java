/*
 * Lists notices in a RecyclerView, one adapter_notification row per entry showing its notice text.
 * onCreateViewHolder forwards to buildViewHolder, which inflates the row and records it as the
 * newest holder, and onBindViewHolder forwards to fillViewHolder, which sets the text for the
 * bound position.
 */
package com.lorvelor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelor.R;
import com.lorvelor.beans.Notification;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Notification.Data> notices;
    private NotificationViewHolder lastHolder;

    public NotificationAdapter(Context context, ArrayList<Notification.Data> notices) {
        this.context = context;
        // The list is kept by reference, so item count and text reflect its contents at each bind.
        this.notices = notices;
    }

    public NotificationViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        lastHolder = new NotificationViewHolder(this, view);
        return lastHolder;
    }

    public void fillViewHolder(NotificationViewHolder holder, final int position) {

        holder.noticeText.setText(notices.get(position).getNotice());
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on buildViewHolder being the only source of holders.
        fillViewHolder((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }
}
