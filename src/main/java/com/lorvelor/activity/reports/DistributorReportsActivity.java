/*
 * Works as a report menu: six cards each open a report screen, with a string extra naming the mode
 * the target reads. onCreate makes this activity the click listener for all six cards, and onClick
 * maps the clicked id to a target class and extra before starting it.
 */
package com.lorvelor.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.distributor.AgentBusinessActivity;

public class DistributorReportsActivity extends BaseActivity implements View.OnClickListener {
    CardView rechargeReportCard, ledgerReportCard, businessReportCard, dmrReportCard, searchCard, dmrSearchCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_distributor_reports, contentContainer);
        rechargeReportCard = (CardView) findViewById(R.id.card_recharge_report);
        ledgerReportCard = (CardView) findViewById(R.id.card_ledger_report);
        businessReportCard = (CardView) findViewById(R.id.card_buss_report);
        searchCard = (CardView) findViewById(R.id.card_search);
        dmrSearchCard = (CardView) findViewById(R.id.card_dmr_search);
        dmrReportCard = (CardView)findViewById(R.id.card_dmr_report);
        rechargeReportCard.setOnClickListener(this);
        ledgerReportCard.setOnClickListener(this);
        businessReportCard.setOnClickListener(this);
        dmrReportCard.setOnClickListener(this);
        searchCard.setOnClickListener(this);
        dmrSearchCard.setOnClickListener(this);
        setToolbarTitle("Reports");

    }

    @Override
    public void onClick(View v) {
        Intent viewIntent;
        // Every case either assigns viewIntent or returns, which Java's definite assignment rule
        // needs before startActivity. Any id outside the six cards starts nothing.
        switch (v.getId()) {
            case R.id.card_recharge_report:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        DistributorRechargeReport.class);
                viewIntent.putExtra("parent", "Recharge Report");
                break;
            case R.id.card_ledger_report:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        SearchTransByDateActivity.class);
                viewIntent.putExtra("parent", "Ledger Report");
                break;
            case R.id.card_buss_report:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        AgentBusinessActivity.class);
                viewIntent.putExtra("parent", "Business Report");
                break;

            // Opens the same AgentBusinessActivity as the business card; only the "DMR
            // Transactions" extra tells the two apart.
            case R.id.card_dmr_report:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        AgentBusinessActivity.class);
                viewIntent.putExtra("parent", "DMR Transactions");
                break;
            // This case puts the extra under the key "Parent" with a capital P, so the target sees
            // it only if it reads that exact key.
            case R.id.card_search:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        SearchTransactionActivity.class);
                viewIntent.putExtra("Parent", "Search Number");
                break;
            // Opens DMRTransactionActivity in the mode where both its number row and filter row
            // are visible.
            case R.id.card_dmr_search:
                viewIntent = new Intent(DistributorReportsActivity.this,
                        DMRTransactionActivity.class);
                viewIntent.putExtra("parent", "Search DMR by Account No");
                break;
            default:
                return;
        }
        startActivity(viewIntent);
    }

    /**
     * Inflates wallet_menu and hides every item, so the action bar shows none of its entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        for(int i = 0; i < menu.size(); i++){
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }

}
