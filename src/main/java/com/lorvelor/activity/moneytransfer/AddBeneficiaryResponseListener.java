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

    public void handleAddBeneficiaryResponse(String str)
    {
        try
        {
            this.activity.hideProgress();
            JSONObject jsonObject = new JSONObject(str);
            String s = jsonObject.getString("response_status_id");
            if(s.equals("0"))
            {
                Toast.makeText(this.activity, "Benificiary added successfully", Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
            else if (s.equals("-1")){
                String msg1=jsonObject.getString("message");
                activity.showErrorSnackbar(this.activity.mainScrollView,msg1);
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            activity.showErrorSnackbar(this.activity.mainScrollView, "Something went wrong");
        }
    }

    @Override
    public void onResponse(Object response)
    {
        this.handleAddBeneficiaryResponse((String) response);
    }

}
