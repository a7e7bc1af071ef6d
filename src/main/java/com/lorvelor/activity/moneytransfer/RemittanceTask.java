/*
 * Background task that posts a money transfer to one beneficiary and reports the outcome on the
 * BeneficiaryListActivity. onPreExecute shows progress on the UI thread, doInBackground sends the
 * request off it, and onPostExecute passes the body to handleRemittanceResponse. postRemittance
 * never throws; failures come back as strings starting "false : " or "Exception: ", which the
 * handler shows as they are.
 */
package com.lorvelor.activity.moneytransfer;

import android.os.AsyncTask;

import com.lorvelor.activity.moneytransfer.model.Beneficiary;
import com.lorvelor.beans.Remittance;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class RemittanceTask extends AsyncTask
{
    Beneficiary beneficiary;
    final BeneficiaryListActivity activity;

    public RemittanceTask(BeneficiaryListActivity beneficiary_list_activity, Beneficiary beneficiary)
    {
        this.activity = beneficiary_list_activity;
        this.beneficiary = beneficiary;
    }

    @Override
    protected void onPreExecute()
    {
        this.activity.showProgress();
    }

    protected void handleRemittanceResponse(String response)
    {
        this.activity.hideProgress();
        this.activity.toggleKeyboard();
        try
        {
            // These phrases are matched as substrings of the raw body before any parsing, so such
            // replies are shown exactly as they arrive.
            if (response.contains("Insufficient Balance") || response.contains("Already in Proccess") || response.contains("Please try after sometime") || response.contains("Your Daily recharge limit is over please contact customer care"))
            {
                this.activity.showErrorSnackbar(this.activity.mainLayout, response);
                return;
            }
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.has("statuscode"))
            {
                // "TXN" is the only success code: the activity reloads its data, and Gson maps the
                // same body into a Remittance for the success dialog.
                if (jSONObject.getString("statuscode").equals("TXN"))
                {
                    this.activity.loadData();
                    this.activity.showSuccessDialog(new Gson().fromJson(response, Remittance.class));
                    return;
                }
                this.activity.showErrorSnackbar(this.activity.mainLayout, jSONObject.getString("status"));
            }
            else if (jSONObject.has("error"))
            {
                // Here the data field holds a JSON string, so it is parsed a second time to read
                // msg.
                this.activity.showErrorSnackbar(this.activity.mainLayout, new JSONObject(jSONObject.getString("data")).getString("msg"));
            }
        }
        catch (Exception e)
        {
            // Non-JSON bodies end here and are shown raw in a snackbar; for example, a non-200
            // reply gives "false : 500".
            e.printStackTrace();
            this.activity.showSuccessSnackbar(this.activity.mainLayout, response);
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // The cast requires the arguments given to execute to arrive as a String array.
        return postRemittance((String[]) params);
    }

    protected String postRemittance(String... params)
    {
        String response;
        try
        {
            URL url = new URL("https://payments.example/dmr_api/remittance");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("customer_mobile", this.activity.mobileNo);
            jSONObject.put("benCode", String.valueOf(beneficiary.getBenCode()));
            // Transfer type "2" is sent as IMPS and any other value as NEFT, while go carries the
            // raw transfer type.
            jSONObject.put("type", beneficiary.getTransferType().equals("2") ? "IMPS":"NEFT");
            jSONObject.put("amount", beneficiary.getAmount());
            jSONObject.put("go", beneficiary.getTransferType());
            jSONObject.put("token", this.activity.session.getAuthToken());

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 15000 ms, so a stalled connect or read gives up after 15 seconds
            // and returns an "Exception: " string.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            // The activity's encodeParams turns the JSON object into the body, which is written as
            // UTF-8; the writer is closed before the response code is read.
            writer.write(this.activity.encodeParams(jSONObject));
            writer.flush();
            writer.close();
            os.close();
            int responsecode = conn.getResponseCode();

            if (responsecode == HttpsURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer output = new StringBuffer("");
                String line;
                // Lines are joined without separators, so line breaks in the body are dropped.
                while ((line = in.readLine()) != null)
                    output.append(line);
                in.close();
                response = output.toString();
            } else {
                // Any status other than 200, for example 500, gives "false : 500" instead of the
                // body.
                response = "false : " + responsecode;
            }
            return response;
        }
        catch(Exception e)
        {
            response = "Exception: " + e.getMessage();
            return response;
        }
    }

    @Override
    protected void onPostExecute(Object result)
    {
        this.handleRemittanceResponse((String) result);
    }

}
