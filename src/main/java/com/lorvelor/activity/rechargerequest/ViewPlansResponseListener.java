/*
 * Turns the HTML plan page returned by the request into the activity's plan list, parsing it with
 * Jsoup. If any div is present, its first child node is shown as a message. Otherwise each table
 * row with at least two cells becomes a Plans entry, and the recycler is rebound with a new
 * PlanAdapter. Any exception in this work shows a "Something went wrong" snackbar.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Response;
import com.lorvelor.adapter.PlanAdapter;
import com.lorvelor.beans.Plans;

import org.jsoup.Jsoup;

class ViewPlansResponseListener implements Response.Listener<String> {


    final ViewPlansActivity activity;

    ViewPlansResponseListener(ViewPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.hideProgress();
            org.jsoup.nodes.Document document = Jsoup.parse(response);
            org.jsoup.select.Elements divs = document.select("div");
            if (divs.size() > 0) {
                // the page carries a message instead of a plan table
                activity.noTransText.setVisibility(View.VISIBLE);
                // A Jsoup node's toString gives its HTML, so a nested element would show with its
                // tags.
                activity.noTransText.setText(divs.get(0).childNode(0).toString());
            } else {
                for (org.jsoup.nodes.Element row : document.select("tr")) {
                    org.jsoup.select.Elements cells = row.select("td");
                    Plans plan = new Plans();
                    // Rows are kept only for operatorId "I", "V", "A" or "D"; for any other id
                    // every row is skipped and the recycler gets an empty or unchanged list.
                    boolean knownOperator = activity.operatorId.equals("I")
                            || activity.operatorId.equals("V")
                            || activity.operatorId.equals("A")
                            || activity.operatorId.equals("D");
                    // Rows with fewer than two td cells, such as header rows built from th cells,
                    // are skipped.
                    if (!knownOperator || cells.size() < 2) {
                        continue;
                    }
                    // Element toString keeps the td tags, so amount and message hold cell HTML
                    // rather than plain text.
                    plan.setAmount(cells.get(0).toString());
                    plan.setMessage(cells.get(1).toString());
                    // Plans are appended to the activity's existing list, which is never cleared
                    // here.
                    activity.plans.add(plan);
                }
                activity.plansRecycler.setLayoutManager(new LinearLayoutManager(activity));
                activity.plansAdapter = new PlanAdapter(activity, activity.plans, activity.operatorId);
                activity.plansRecycler.setAdapter(activity.plansAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showErrorSnackbar(activity.rootLayout, "Something went wrong");
        }
    }
}
