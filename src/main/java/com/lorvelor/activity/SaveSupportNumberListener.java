/*
 * Saves the help contact number from the support reply into the dashboard's session.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.Support;

class SaveSupportNumberListener implements Response.Listener{

    final DashboardActivity activity;

    SaveSupportNumberListener(DashboardActivity activity) {
        this.activity = activity;
    }

    public void onSupportLoaded(Support response){
        // Only a reply not flagged "true" is saved, and only its first item's number is used; a
        // refused reply changes nothing.
        if (!response.getError().equals("true")) {

            activity.session.saveHelpContact(response.getData().get(0).getContact_no());

        }
    }

    @Override
    public void onResponse(Object response) {
        onSupportLoaded((Support) response);
    }
}
