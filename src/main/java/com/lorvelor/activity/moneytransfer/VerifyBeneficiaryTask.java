/*
 * Background task that asks the server to verify a bank account before the account is added.
 * onPreExecute shows progress, doInBackground posts the token, mobile number, IFSC and account
 * number, and onPostExecute passes the body to handleVerifyResponse. When verification returns
 * data, the recipient name is filled in and the bank fields are locked against editing.
 */
package com.lorvelor.activity.moneytransfer;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class VerifyBeneficiaryTask extends AsyncTask
{
    final AddBenificiaryActivity activity;

    public VerifyBeneficiaryTask(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    @Override
    protected void onPreExecute()
    {
        this.activity.showProgress();
    }

    protected void handleVerifyResponse(String response)
    {
        try
        {
            this.activity.hideProgress();
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.has("response_status_id"))
            {
                // In this reply "-1" is the branch that carries data: recipient_name fills the
                // name field, and the name, account, IFSC and bank name fields are made
                // non-focusable so the verified values stay as returned.
                if (jSONObject.getString("response_status_id").equals("-1"))
                {
                    JSONObject data = jSONObject.getJSONObject("data");
                    this.activity.nameEditText.setText(data.getString("recipient_name"));
                    activity.nameEditText.setFocusable(false);
                    activity.accountNoEditText.setFocusable(false);
                    activity.ifscEditText.setFocusable(false);
                    activity.nameEditText.setFocusable(false);
                    activity.bankNameEditText.setFocusable(false);
                }
                else
                {
                    // Any other status value shows the server's status text in an alert.
                    this.activity.alertHelper.showAlert(jSONObject.getString("status"));
                }
            }
            else
            {
                // A JSON reply without response_status_id is shown raw.
                this.activity.showErrorSnackbar(this.activity.mainScrollView, response);
            }
        }
        catch (Exception e)
        {
            // Non-JSON bodies arrive here and are shown as they are, such as "false : 404" or
            // "Exception: ..." strings from verifyBeneficiary.
            e.printStackTrace();
            this.activity.showErrorSnackbar(this.activity.mainScrollView, response);
        }
    }

    protected String verifyBeneficiary(String... params)
    {
        String response;
        try
        {
            URL url = new URL("https://payments.example/dmr_api/verify_bene");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("token", this.activity.session.getAuthToken());
            jSONObject.put("mobile_no", this.activity.mobileNo);
            // The IFSC and account number are read from the fields when the task runs, not when it
            // is created.
            jSONObject.put("ifsc", this.activity.ifscEditText.getText().toString());
            jSONObject.put("acc_no", this.activity.accountNoEditText.getText().toString());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 15000 ms, that is 15 seconds, and a timeout
            // becomes an "Exception: " string.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(this.activity.encodeParams(jSONObject));
            writer.flush();
            writer.close();
            os.close();
            int responsecode = conn.getResponseCode();

            // Only HTTP 200 returns the body, joined line by line without separators; any other
            // code, for example 404, returns "false : 404".
            if (responsecode == HttpsURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer output = new StringBuffer("");
                String line;
                while ((line = in.readLine()) != null)
                    output.append(line);
                in.close();
                response = output.toString();
            } else {
                response = "false : " + responsecode;
            }
            return response;

        }
        catch (Exception e) {
            response = "Exception: " + e.getMessage();
            return response;
        }
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        // The cast requires the arguments given to execute to arrive as a String array.
        return verifyBeneficiary((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.handleVerifyResponse((String) result);
    }
}
