package com.lorvelor.activity.moneytransfer;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvelor.activity.ForgotPasswordActivity;

import org.json.JSONObject;

class ForgotPasswordOtpListener implements Response.Listener {
    final DMROtpActivity activity;

    ForgotPasswordOtpListener(DMROtpActivity dialog_activity)
    {
        this.activity = dialog_activity;
    }

    public void handleOtpStatusResponse(String str)
    {
        this.activity.hideProgress();
        try
        {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("response_status_id"))
            {
                if (jSONObject.getString("response_status_id").equals("0"))
                {
                    Intent intent = new Intent(this.activity, ForgotPasswordActivity.class);
                    intent.putExtra("Parent","Money Transfer");
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
                else if (jSONObject.getString("response_status_id").equals("1") || jSONObject.getString("response_status_id").equals("-1"))
                {
                    String message = jSONObject.getString("message");
                    this.activity.showErrorSnackbar(this.activity.mainLayout, message);
                }
            }
            else
                this.activity.showErrorSnackbar(this.activity.mainLayout, "Something went wrong");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        ForgotPasswordOtpListener.this.handleOtpStatusResponse((String) obj);
    }
}
