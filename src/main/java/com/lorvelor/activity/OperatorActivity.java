/*
 * Shows operators for the type passed in the getOperator intent extra. onCreate inflates the
 * layout and calls bindViews, which binds the layout and gives the RecyclerView a vertical
 * LinearLayoutManager. A non-empty type is then passed to loadOperators, while an empty one goes
 * to alertHelper instead. The home menu item finishes the activity.
 */
package com.lorvelor.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lorvelor.R;

public class OperatorActivity extends BaseActivity{

    LinearLayout operatorsLayout;

    private RecyclerView operatorList;

    String operatorType;

    /**
     * Binds the views and attaches a vertical, non-reversed LinearLayoutManager; a RecyclerView
     * lays out no items without a layout manager.
     */
    private void bindViews() {
        operatorsLayout = (LinearLayout) findViewById(R.id.activity_operators);
        operatorList = (RecyclerView) findViewById(R.id.recycler_operators);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        operatorList.setLayoutManager(layoutManager);
    }

    public void loadOperators(String operatorType) {

        // Offline, only the snackbar shows; no progress is left on screen.
        if (!isNetworkAvailable()) {
            Snackbar.make(operatorsLayout, "Check Internet Connection !!! ", 3000).show();
            return;
        }
        showProgress();

        // No operator type is handled yet.
        switch (operatorType) {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_operator, contentContainer);
        bindViews();
        // Needs both the extras bundle and the getOperator string. If either is missing, the
        // chained calls throw NullPointerException.
        if(!getIntent().getExtras().getString("getOperator").isEmpty()){
            operatorType = getIntent().getExtras().getString("getOperator");
            loadOperators(operatorType);
        } else {
            alertHelper.showMessage("recharge_success recharge type ");
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.wallet_menu, menu);

        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button closes this screen and returning true marks the event as handled;
            // other items go to the superclass.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
