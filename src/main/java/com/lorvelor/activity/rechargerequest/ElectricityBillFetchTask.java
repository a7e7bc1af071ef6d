/*
 * Fetches an electricity bill off the main thread. The constructor copies the consumer number and
 * billing unit from the activity's inputs, and onPreExecute shows progress. doInBackground makes
 * the HTTP call and returns either the reply text or an error string, which onPostExecute passes
 * to handleResult on the main thread. handleResult parses the reply with Gson into
 * ElectricityBill, stores the bill and its amount on the activity and opens the bill dialog; any
 * failure there ends in a snackbar instead.
 */
package com.lorvelor.activity.rechargerequest;

import android.os.AsyncTask;

import com.lorvelor.beans.Electricity.ElectricityBill;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ElectricityBillFetchTask extends AsyncTask {
    String billingUnit;
    final ElectricityBillActivity activity;
    String consumerNumber;

    public ElectricityBillFetchTask(final ElectricityBillActivity activity) {
        super();
        this.activity = activity;
        // The inputs are read here, on the main thread, because doInBackground runs on a worker
        // thread where views should not be touched.
        this.consumerNumber = activity.consumerNoInput.getText().toString();
        this.billingUnit = activity.billUnitInput.getText().toString();
    }

    protected String doInBackground(final String... array) {
        HttpURLConnection httpURLConnection = null;
        try {
            // Both values are URL-encoded as UTF-8; for example, a space becomes "+" in the query.
            final String url = "https://www.billing-portal.example/portal/fetch_mseb_bill?cunsumer_number="
                    + URLEncoder.encode(this.consumerNumber, "UTF-8") + "&biilling_unit=" + URLEncoder.encode(this.billingUnit, "UTF-8");
            httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
            // Both timeouts are 15000 ms, that is 15 seconds to connect and 15 seconds for each
            // read.
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            // Enabling output and opening the output stream makes HttpURLConnection send the
            // request as POST even though GET was set; the service account goes in its form body,
            // not in the URL.
            httpURLConnection.setDoOutput(true);
            final OutputStream outputStream = httpURLConnection.getOutputStream();
            final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            bufferedWriter.write("username=YOUR_USERNAME&pwd=YOUR_PASSWORD");
            bufferedWriter.flush();
            bufferedWriter.close();
            outputStream.close();
            final int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                final StringBuffer sb = new StringBuffer("");
                // Only the first line of the response is read.
                final String line = bufferedReader.readLine();
                if (line != null) {
                    sb.append(line);
                }
                bufferedReader.close();
                return sb.toString();
            }
            // A reply other than 200 returns "false : " plus the code, for example "false : 500",
            // in place of a body.
            return "false : " + responseCode;
        }
        catch (Exception ex) {
            // Exceptions are folded into the returned string, so onPostExecute always receives a
            // String and never a thrown error.
            return "Exception: " + ex.getMessage();
        }
        finally {
            // disconnect runs on every path, including both returns and the catch.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    protected void handleResult(final String reply) {
        this.activity.hideProgress();
        try {
            // Any failure from here on, whether bad JSON or a missing response object, lands in
            // the catch and becomes the snackbar.
            this.activity.bill = new com.google.gson.Gson().fromJson(reply, ElectricityBill.class);
            this.activity.billAmount = this.activity.bill.getResponse().getBillAmount();
            this.activity.showBillDialog();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.activity.showErrorSnackbar(this.activity.mainLayout, "Unable to Fetch Bill Please Check Details");
        }
    }

    @Override
    protected Object doInBackground(final Object[] array) {
        // Bridges the raw AsyncTask signature to the String overload above.
        return this.doInBackground((String[])array);
    }

    @Override
    protected void onPostExecute(final Object o) {
        this.handleResult((String)o);
    }

    @Override
    protected void onPreExecute() {
        this.activity.showProgress();
    }
}
