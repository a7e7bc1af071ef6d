/*
 * Hub of report cards. Every card has this activity as its click listener, and onClick maps the
 * tapped card's id to one of three report screens. Most cards add a "parent" extra naming the
 * report. SearchTransByDateActivity compares that exact text to choose its title, its filter and
 * its request, so the strings here must match the ones it checks.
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

public class ReportsActivity extends BaseActivity implements View.OnClickListener{

    CardView rechargeCard,ledgerCard,refundCard,marginCard,dmrReportCard,
    dmrPaymentHistoryCard,dmrTenTransCard,dmrSearchCard;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_reports, contentContainer);
        rechargeCard = (CardView) findViewById(R.id.card_recharge_report);
        ledgerCard = (CardView) findViewById(R.id.card_ledger_report);
        refundCard = (CardView) findViewById(R.id.card_refund_report);
        marginCard = (CardView) findViewById(R.id.card_margin_report);
        dmrPaymentHistoryCard  = (CardView) findViewById(R.id.card_dmr_paymenthistory);
        dmrReportCard  = (CardView) findViewById(R.id.card_dmr_report);
        dmrSearchCard  = (CardView) findViewById(R.id.card_dmr_search);
        dmrTenTransCard  = (CardView) findViewById(R.id.card_dmr_tentrans);
        rechargeCard.setOnClickListener(this);
        ledgerCard.setOnClickListener(this);
        refundCard.setOnClickListener(this);
        marginCard.setOnClickListener(this);
        dmrReportCard.setOnClickListener(this);
        dmrPaymentHistoryCard.setOnClickListener(this);
        dmrTenTransCard.setOnClickListener(this);
        dmrSearchCard.setOnClickListener(this);
        setToolbarTitle("Reports");
    }


    @Override
    public void onClick(View view) {
        // Stays null only on the default branch, which returns before startActivity.
        Intent intent=null;
        switch (view.getId()){
            case R.id.card_recharge_report :
                // Recharge, Payment History, Margin and Refund share the date-range screen; the
                // extra alone selects the request it makes.
                intent =  new Intent(this,SearchTransByDateActivity.class);
                intent.putExtra("parent","Recharge Report");
                break;
            case R.id.card_dmr_paymenthistory :
                intent =  new Intent(this,SearchTransByDateActivity.class);
                intent.putExtra("parent","Payment History");
                break;
            case R.id.card_dmr_report :
                // The three DMR cards open the same screen and differ only by the extra.
                intent =  new Intent(this,DMRTransactionActivity.class);
                intent.putExtra("parent","DMR Transactions");
                break;
            case R.id.card_dmr_tentrans :
                intent =  new Intent(this,DMRTransactionActivity.class);
                intent.putExtra("parent","DMR Last 10 Trans");
                break;
            case R.id.card_dmr_search :
                intent =  new Intent(this,DMRTransactionActivity.class);
                intent.putExtra("parent","Search DMR by Account No");
                break;
            case R.id.card_margin_report :
                intent =  new Intent(this,SearchTransByDateActivity.class);
                intent.putExtra("parent","Margin Report");
                break;
            case R.id.card_ledger_report :
                // No extra is added; the ledger screen sets its own title and always fetches the
                // account report.
                intent =  new Intent(this,LedgerReportActivity.class);
                break;
            case R.id.card_refund_report :
                intent =  new Intent(this,SearchTransByDateActivity.class);
                intent.putExtra("parent","Refund Report");
                break;
            // Any other view id starts nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The wallet menu is inflated and then every item is hidden.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(false);
        }
        return true;
    }


}
