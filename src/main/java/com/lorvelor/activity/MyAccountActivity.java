/*
 * Shows the merchant's business for the current day. onCreate inflates the layout into
 * contentContainer, binds the views and calls loadAccount, which requests a daily business report
 * using today's date as both the start and the end. The result goes to MyAccountResponseListener
 * and any failure goes to MyAccountErrorListener; each listener is given this activity.
 * showAccountChart turns a MyAccount result into data for pieChart. progressDialog is shared
 * state: showProgress creates it before the request and hideProgress dismisses that same instance,
 * so hideProgress must not run before showProgress.
 */
package com.lorvelor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.MyAccount;
import com.lorvelor.controller.ApiService;
import com.github.mikephil.charting.charts.PieChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This activity displays today's business of the registered merchant as a pie chart.
 **/
public class MyAccountActivity extends BaseActivity implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    android.support.v7.app.AlertDialog actionBar;
    RecyclerView recyclerView;
    TextView moneyBusinessText, rechargeBusinessText, electricityBusinessText, noTransactionText;
    /**
     * Null until the first showProgress call, and replaced by a new dialog on every later call.
     */
    ProgressDialog progressDialog;
    RelativeLayout mainLayout;
    /**
     * Assigned in bindViews, so showAccountChart needs bindViews to have run first.
     */
    private PieChart pieChart;

    /**
     * Builds one entry list from the MyAccount totals, wraps it in a data set and a data object
     * with fixed styling and three colours, hands the data to pieChart and redraws the chart. Each
     * total is a numeric string: Float.parseFloat throws NumberFormatException on a non-numeric
     * value, and nothing here catches it.
     */
    void showAccountChart(MyAccount mAccount) {
        ArrayList<com.github.mikephil.charting.data.PieEntry> entries = new ArrayList<com.github.mikephil.charting.data.PieEntry>();
        if (mAccount.getData().getTotal_money_busi().equals("0") && mAccount.getData().getTotal_money_commission().equals("0")
                && (mAccount.getData().getTotal_recharge_busi() == null || mAccount.getData().getTotal_recharge_busi().equals("0"))) {

            // Adds a single placeholder entry of 100, labelled Today Business, in place of the
            // per-category entries.
            entries.add((new com.github.mikephil.charting.data.PieEntry(100, "Today Business", this.getResources().getDrawable(R.drawable.star))));
        } else {
            // Each pass adds at most one entry, and the amount is divided by 3. For example, a
            // money total of "300" passes the > 0 check and becomes an entry of 100 labelled
            // Money. A check that is not above zero adds no entry for that label.
            for (int i = 0; i < 6; i++) {
                if (i == 0 && Float.parseFloat(mAccount.getData().getTotal_money_busi()) > 0) {
                    com.github.mikephil.charting.data.PieEntry entry = new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(mAccount.getData().getTotal_money_busi()) / 3, "Money", this.getResources().getDrawable(R.drawable.star));
                    entries.add(entry);

                } else if (i == 1 && mAccount.getData().getTotal_recharge_busi() != null && Float.parseFloat(mAccount.getData().getTotal_recharge_busi()) > 0) {
                    com.github.mikephil.charting.data.PieEntry entry = new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(mAccount.getData().getTotal_recharge_busi()) / 3, "Recharge", this.getResources().getDrawable(R.drawable.star));
                    entries.add(entry);

                } else if (i == 2 && Float.parseFloat(mAccount.getData().getTotal_mseb_busi()) > 0) {

                    com.github.mikephil.charting.data.PieEntry entry = new com.github.mikephil.charting.data.PieEntry(Float.parseFloat(mAccount.getData().getTotal_mseb_busi()) / 3, "Electricity", this.getResources().getDrawable(R.drawable.star));
                    entries.add(entry);
                }
            }
        }

        // The entries go into the data set under the text Today Commition, and the calls below
        // configure it with fixed numbers and a list of three colours before it is wrapped for the
        // chart.
        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "Today Commition");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3.0f);
        dataSet.setIconsOffset(new com.github.mikephil.charting.utils.MPPointF(0f, 40f));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
        colors.add(com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS[0]);
        colors.add(com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS[1]);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(0f);
        com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(dataSet);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.highlightValues(null);
        pieChart.animateXY(2500, 2500);
        // Forces the chart to redraw so the newly set data appears.
        pieChart.invalidate();
    }

    /**
     * Looks up the views of activity_my_account, so it must run after onCreate has inflated that
     * layout into contentContainer; until then findViewById finds none of these ids.
     */
    private void bindViews() {
        mainLayout = (RelativeLayout) findViewById(R.id.rl_myaccount_main);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_myaccount);
        noTransactionText = (TextView) findViewById(R.id.tv_notrans);

        moneyBusinessText = (TextView) findViewById(R.id.tv_moneybuss);
        rechargeBusinessText = (TextView) findViewById(R.id.tv_rechargebuss);
        electricityBusinessText = (TextView) findViewById(R.id.tv_electricitybuss);

        pieChart = (PieChart) findViewById(R.id.piechart);
        pieChart.setOnChartValueSelectedListener(this);
    }


    /**
     * Requests the business report for the current day.
     */
    final void loadAccount() {
        // When offline, the error snackbar is the only effect: no dialog opens and no request is
        // sent.
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
        } else {
            showProgress();
            try {
                // Both dates are today's local date formatted as yyyy-MM-dd, so the report covers
                // a single day.
                Date todaysDate = Calendar.getInstance().getTime();
                String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(todaysDate);

                Map<String, String> params = new HashMap<String, String>();
                params.put("start_date", currentDate);
                params.put("end_date", currentDate);

                // accountListener supplies the success listener for MyAccount results and
                // createErrorListener supplies the error listener; both are bound to this
                // activity.
                ApiService.getInstance().fetchDailyBusinessReport(params, accountListener(), createErrorListener());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private Response.ErrorListener createErrorListener() {
        return new MyAccountErrorListener(this);
    }

    @Override
    public void showSuccessSnackbar(View rl_main, String message) {
        // Shows the message over rl_main with the green colour resource as its background.
        // showErrorSnackbar below is the same except that it uses fent_red.
        Snackbar snackbar = Snackbar.make(rl_main, message, 6000);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.green));
        snackbar.show();
    }

    @Override
    public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {

        // Returns before logging when the first argument is null; the second argument is not
        // checked.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());

    }

    @Override
    public void showErrorSnackbar(View rl_main, String message) {
        Snackbar snackbar = Snackbar.make(rl_main, message, 6000);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.fent_red));
        snackbar.show();
    }


    /**
     * Returns a new MyAccountResponseListener bound to this activity, which loadAccount passes as
     * the success callback.
     */
    public Response.Listener<MyAccount> accountListener() {
        return new MyAccountResponseListener(this);
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen's layout inside contentContainer rather than replacing the whole
        // content view. bindViews depends on this having happened.
        getLayoutInflater().inflate(R.layout.activity_my_account, contentContainer);
        setToolbarTitle("My Account");
        bindViews();
        // Runs after bindViews because loadAccount shows its offline snackbar on mainLayout.
        loadAccount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        // Hides every item of wallet_menu. Returning true still keeps the menu created.
        for (int i = 0; i < menu.size(); i++)
            menu.getItem(i).setVisible(false);
        return true;
    }


    @Override
    public void hideProgress() {
        // Throws NullPointerException if called before any showProgress, because the field is only
        // assigned there.
        progressDialog.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        // Because the dialog is not cancelable, the back key cannot close it; it closes only
        // through hideProgress.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline. A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
