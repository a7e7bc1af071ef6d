/*
 * Parses the add-beneficiary reply as JSON and acts on its response_status_id: "0" shows a success
 * toast and closes the activity, "-1" shows the server's message, and any other value only hides
 * the progress indicator.
 */
package com.lorvelor.activity.moneytransfer;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AddBeneficiaryResponseListener implements Response.Listener {
    final AddBenificiaryActivity activity;

    AddBeneficiaryResponseListener(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    public void handleAddBeneficiaryResponse(String response)
    {
        try
        {
            // Progress is hidden before parsing so it goes away even when the body is not valid
            // JSON.
            this.activity.hideProgress();
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("response_status_id");
            if(status.equals("0"))
            {
                Toast.makeText(this.activity, "Benificiary added successfully", Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
            else if (status.equals("-1")){
                String message=jsonObject.getString("message");
                activity.showErrorSnackbar(this.activity.mainScrollView,message);
            }

        }
        catch (JSONException e)
        {
            // A body that isn't JSON, or that lacks response_status_id, ends here and shows a
            // generic message.
            e.printStackTrace();
            activity.showErrorSnackbar(this.activity.mainScrollView, "Something went wrong");
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // The cast expects the request to deliver a String body, as a StringRequest does.
        this.handleAddBeneficiaryResponse((String) response);
    }

}
