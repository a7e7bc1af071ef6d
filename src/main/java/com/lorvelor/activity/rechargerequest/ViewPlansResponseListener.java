package com.lorvelor.activity.rechargerequest;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.PlanAdapter;
import com.lorvelor.beans.Plans;

import org.a.a_2;

/**
 * Reads the plans page, which arrives as a string, and fills the plans list.
 */
class ViewPlansResponseListener implements Response.Listener<String> {


    final ViewPlansActivity activity;

    ViewPlansResponseListener(ViewPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The progress indicator is hidden before parsing, so a parse failure still clears it.
            activity.hideProgress();
            org.a.c.h document = a_2.a(response);
            document.e();
            org.a.e.f divs = document.m("div");
            if (divs.size() > 0) {
                // the page carries a message instead of a plan table
                activity.noTransText.setVisibility(View.VISIBLE);
                // Only the first match is shown.
                activity.noTransText.setText(divs.get(0).b(0).toString());
            } else {
                for (org.a.c.m row : document.m("tr")) {
                    org.a.e.f cells = row.m("td");
                    Plans plans = new Plans();
                    // Rows are kept only for operator codes I, V, A and D. For any other code
                    // every row is skipped and the list stays empty.
                    boolean knownOperator = activity.operatorCode.equals("I")
                            || activity.operatorCode.equals("V")
                            || activity.operatorCode.equals("A")
                            || activity.operatorCode.equals("D");
                    // A row needs at least two cells. The first is the amount and the second is
                    // the message, so header or short rows are left out.
                    if (!knownOperator || cells.size() < 2) {
                        continue;
                    }
                    plans.setAmount(cells.get(0).toString());
                    plans.setMessage(cells.get(1).toString());
                    // Plans are added to the activity's existing list, which is not cleared here.
                    activity.plansList.add(plans);
                }
                activity.plansRecycler.setLayoutManager(new LinearLayoutManager(activity));
                // The adapter also gets the operator code.
                activity.planAdapter = new PlanAdapter(activity, activity.plansList, activity.operatorCode);
                activity.plansRecycler.setAdapter(activity.planAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorSnackbar(activity.rootLayout, "Something went wrong");
        }
    }
}
