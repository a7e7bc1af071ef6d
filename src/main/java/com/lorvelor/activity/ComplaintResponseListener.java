/*
 * Fills the complaint list from a successful reply, or shows the server's message when the reply
 * is flagged as an error; both progress indicators are closed first.
 */
package com.lorvelor.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.ComplaintAdapter;
import com.lorvelor.beans.ComplaintList;

class ComplaintResponseListener implements Response.Listener{

    final ComplaintActivity activity;

    ComplaintResponseListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    public void onComplaintsLoaded(ComplaintList response){
        activity.hideProgress();
        activity.progressDialog.dismiss();
        // On error the message comes from the first data item, so a refused reply must still carry
        // at least one item.
        if (response.getError().equals("true")) {
            activity.alertHelper.showMessage(response.getData().get(0).getMsg());
        } else {
            activity.complaints = response.getData();

            // An empty list only shows the no-complaints text and leaves any earlier adapter on
            // the RecyclerView.
            if (activity.complaints.size() == 0) {
                activity.noComplaintsText.setVisibility(View.VISIBLE);
            } else {
                activity.noComplaintsText.setVisibility(View.GONE);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                activity.adapter = new ComplaintAdapter(activity, activity.complaints);
                activity.recyclerView.setAdapter(activity.adapter);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onComplaintsLoaded((ComplaintList) response);
    }
}
