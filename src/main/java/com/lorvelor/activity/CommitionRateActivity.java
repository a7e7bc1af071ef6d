/*
 * Fetches the commission rate table from the server into a RecyclerView inside the shared
 * activity_complaint layout. onCreate must create the progress dialog and find the views before
 * fetchRates runs, since the fetch shows progressDialog and the offline path uses mainLayout. The
 * reply goes to CommissionRateResponseListener and failures go to CommissionRateErrorListener,
 * each given this activity.
 */
package com.lorvelor.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.adapter.CommissionAdapter;
import com.lorvelor.beans.CommitionRate;
import com.lorvelor.controller.ApiService;

import java.util.ArrayList;

public class CommitionRateActivity extends BaseActivity {
  LinearLayout toolbarLayout;
  RelativeLayout mainLayout;
  android.support.v7.app.AlertDialog retryDialog;
  RecyclerView recyclerView;
  TextView noTransactionText;
  ArrayList<CommitionRate.Data> rates;
  CommissionAdapter adapter;
  ProgressDialog progressDialog;

  final void fetchRates() {
    if (!isNetworkAvailable()) {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    } else {
      // Uses this activity's own progressDialog, not BaseActivity's, so hideProgress does not
      // close it. It is null unless initProgressDialog ran first.
      progressDialog.show();
      try {
        ApiService.getInstance().fetchCommissionRates(ratesListener(), errorListener());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void initViews() {
    toolbarLayout = (LinearLayout) findViewById(R.id.ll_toolbar);
    // These ids come from activity_complaint, the same layout ComplaintActivity inflates.
    mainLayout = (RelativeLayout) findViewById(R.id.rl_complaint_main);
    recyclerView = (RecyclerView) findViewById(R.id.recycle_complaint);
    noTransactionText = (TextView) findViewById(R.id.tv_notrans);
  }

  private Response.ErrorListener errorListener() {
    return new CommissionRateErrorListener(this);
  }

  public void initProgressDialog() {
    progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Loading...");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  }

  public Response.Listener<CommitionRate> ratesListener() {
    return new CommissionRateResponseListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLayoutInflater().inflate(R.layout.activity_complaint, contentContainer);
    initProgressDialog();
    initViews();
    fetchRates();
    // Runs after fetchRates; it only touches the toolbar, so the order does not affect the
    // request.
    setToolbarTitle("Commition Rates");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.wallet_menu, menu);
    int size = menu.size();
    for (int i = 0; i < size; i++) {
      menu.getItem(i).setVisible(false);
    }
    return true;
  }

}
