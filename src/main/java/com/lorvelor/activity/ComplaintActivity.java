/*
 * Loads the complaint list from the server into a RecyclerView, sharing the activity_complaint
 * layout with CommitionRateActivity. onCreate creates progressDialog, finds the views and then
 * fetches. fetchComplaints relies on that order because it shows progressDialog and uses
 * mainLayout when offline. Replies go to ComplaintResponseListener and failures go to
 * ComplaintErrorListener, each given this activity.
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
import com.lorvelor.adapter.ComplaintAdapter;
import com.lorvelor.beans.ComplaintList;
import com.lorvelor.controller.ApiService;

import java.util.ArrayList;

public class ComplaintActivity extends BaseActivity {
  LinearLayout toolbarLayout;
  TextView noComplaintsText;
  RecyclerView recyclerView;
  ComplaintAdapter adapter;
  ArrayList<ComplaintList.Data> complaints;
  ProgressDialog progressDialog;
  RelativeLayout mainLayout;
  android.support.v7.app.AlertDialog retryDialog;

  final void fetchComplaints() {
    if (isNetworkAvailable()) {
      // Shows this activity's own progressDialog rather than BaseActivity's, so hideProgress does
      // not dismiss it.
      progressDialog.show();
      try {
        ApiService.getInstance().fetchComplaintList(complaintsListener(), errorListener());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Snackbar.make(mainLayout, "Check Network ", 3000).show();
    }
  }

  private void initViews() {
    mainLayout = (RelativeLayout) findViewById(R.id.rl_complaint_main);
    recyclerView = (RecyclerView) findViewById(R.id.recycle_complaint);
    noComplaintsText = (TextView) findViewById(R.id.tv_notrans);
    toolbarLayout = (LinearLayout) findViewById(R.id.ll_toolbar);
  }

  private Response.ErrorListener errorListener() {
    return new ComplaintErrorListener(this);
  }

  public void initProgressDialog() {
    // Non-cancelable, so a back press while loading does not close it.
    progressDialog = new ProgressDialog(this);
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Loading...");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  }

  public Response.Listener<ComplaintList> complaintsListener() {
    return new ComplaintResponseListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLayoutInflater().inflate(R.layout.activity_complaint, contentContainer);
    initProgressDialog();
    initViews();
    fetchComplaints();
    // Set after the fetch starts; it only touches the toolbar and does not affect the request.
    setToolbarTitle("Complaints");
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
