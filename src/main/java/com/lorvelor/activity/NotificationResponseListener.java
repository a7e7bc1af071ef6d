/*
 * Fills the notification screen from a response. On success it stores the list in
 * activity.notifications. A non-empty list gets a vertical LinearLayoutManager and a new
 * NotificationAdapter; an empty list only shows the empty-state text.
 */
package com.lorvelor.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.NotificationAdapter;
import com.lorvelor.beans.Notification;

class NotificationResponseListener implements Response.Listener<Notification> {
	final NotificationActivity activity;
	NotificationResponseListener(NotificationActivity activity) { this.activity = activity; }

	public void handleNotifications(Notification notification) {
		activity.hideProgress();
		if (notification.getError().equals("true")) {
			// On error the message is read from the first data entry, so data must hold at least
			// one item in that case.
			activity.alertHelper.showToast(notification.getData().get(0).getMsg());
		} else {
			activity.notifications = notification.getData();
			// For an empty list the RecyclerView is left untouched, so no layout manager or
			// adapter is set here.
			if (activity.notifications.size() == 0) {
				activity.noNotificationsText.setVisibility(View.VISIBLE);
			} else {
				activity.noNotificationsText.setVisibility(View.GONE);
				activity.notificationList.setLayoutManager(new LinearLayoutManager(activity));
				activity.adapter = new NotificationAdapter(activity, activity.notifications);
				activity.notificationList.setAdapter(activity.adapter);
			}
		}
	}

	@Override
	public void onResponse(Notification response) { handleNotifications(response); }
}
