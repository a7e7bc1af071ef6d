/*
 * Shows mobile plans for a number and operator passed in by the caller, fetches them with a Volley
 * GET built from the operator id, and returns the amount the user picks. initViews must read the
 * extras before loadPlans runs, since the URL depends on them. Replies go to
 * ViewPlansResponseListener and ViewPlansErrorListener. selectAmount closes the screen with the
 * amount in an "amount" extra, which the mobile recharge screen reads for its request code 2.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.PlanAdapter;
import com.lorvelor.adapter.PlanSelectionListener;
import com.lorvelor.beans.Plans;
import com.lorvelor.controller.ICash;

import java.util.ArrayList;

public class ViewPlansActivity extends BaseActivity implements PlanSelectionListener {
    RelativeLayout rootLayout;
    TextView noTransText;
    android.support.v7.app.AlertDialog retryDialog;
    RecyclerView plansRecycler;
    String mobile;
    PlanAdapter plansAdapter;
    ArrayList<Plans> plans=new ArrayList<>();
    Bundle extras;
    String operatorId;
    final void loadPlans() {

        if (!isNetworkAvailable()) {
            Snackbar.make(rootLayout, "Check Network " , 3000).show();
        } else {
            showProgress();
            try {
                // The URL comes from buildPlansUrl; an operator id with no mapping gives an empty
                // URL.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, buildPlansUrl(), new ViewPlansResponseListener(this),new ViewPlansErrorListener(this));
                ICash.getInstance().addToRequestQueueWithTag(stringRequest,"documentRequest");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    private void initViews() {
        Intent intent=getIntent();
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile");
              // The operator id is read only when "mobile" is present. Otherwise it stays null and
              // buildPlansUrl throws.
              operatorId = intent.getStringExtra("operator_id");
        }
        rootLayout = (RelativeLayout) findViewById(R.id.rl_complaint_main);
        plansRecycler = (RecyclerView) findViewById(R.id.recycle_complaint);
        noTransText = (TextView) findViewById(R.id.tv_notrans);
    }


    // Builds the plans lookup URL for the selected operator; empty when the operator has none
    public String buildPlansUrl() {
        String url="";
        // Operator ids are compared ignoring case, and the mobile text is appended to the query
        // without encoding.
        if (operatorId.equalsIgnoreCase("A")) {
            url = "https://www.plansinfo.com/myoffers.php?pageid=13&mobile="+mobile;
        } else if (operatorId.equalsIgnoreCase("V")) {
            url = "https://www.plansinfo.com/myoffers.php?pageid=169&mobile="+mobile;

        } else if (operatorId.equalsIgnoreCase("I")) {
            url = "https://www.plansinfo.com/myoffers.php?pageid=36&mobile="+mobile;
        }else if (operatorId.equalsIgnoreCase("D")) {
            url = "https://www.plansinfo.com/myoffers.php?pageid=107&mobile="+mobile;
        }else if (operatorId.equalsIgnoreCase("JO")) {
            url = "https://www.plansinfo.com/myoffers.php?pageid=107&mobile="+mobile;
        }

        return url;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plans screen uses the activity_complaint layout, whose view ids initViews looks up.
        getLayoutInflater().inflate(R.layout.activity_complaint, contentContainer);
        initViews();
        loadPlans();

        setToolbarTitle("Plans");
    }

    @Override
    public void selectAmount(String amt) {
        Intent returnIntent = new Intent();

        // plans starts as an empty list rather than null, so unless it is set to null both checks
        // pass and the amount is attached.
        if (plans != null) {
            extras = new Bundle();
        }
        if (plans != null) {
            extras.putString("amount", amt);
            returnIntent.putExtras(extras);
        }

        // Returns result code 2. The caller matches on its own request code and reads amount from
        // the extras.
        setResult(2, returnIntent);
        finish();
    }


}
