/*
 * onCreate inflates the screen into the base activity's content container and requests the list.
 * The reply listener fills retailerList and keeps its adapter in the adapter field. The search
 * view made with the options menu filters through that adapter, so typing before the reply arrives
 * filters nothing. The error listener's Retry comes back to loadRetailers.
 */
package com.lorvelor.distributor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.widget.RelativeLayout;

import com.lorvelor.R;
import com.lorvelor.activity.BaseActivity;
import com.lorvelor.adapter.RetailerListAdapter;
import com.lorvelor.controller.ApiService;

/**
 * Lists the distributor's retailers; the toolbar's search view filters them by business name or
 * mobile number, and each row's button opens the add-balance screen for that retailer.
 */
public class RetailerListActivity extends BaseActivity {

    RelativeLayout mainLayout;
    RecyclerView retailerList;
    /**
     * Null until the first successful reply. RetailerQueryListener checks it before filtering.
     */
    RetailerListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_retailer_list, contentContainer);
        mainLayout = (RelativeLayout) findViewById(R.id.rl_retailerlist_main);
        retailerList = (RecyclerView) findViewById(R.id.recycle_retailer);
        setToolbarTitle("Retailer List");
        loadRetailers();
    }

    final void loadRetailers() {
        // Without a network no request goes out and no progress is shown. Only a snackbar appears,
        // and nothing retries by itself.
        if (!isNetworkAvailable()) {
            showErrorSnackbar(mainLayout, "Check Network ");
        } else {
            showProgress();
            // The activity is passed to both listeners, which write the list, adapter and error
            // dialog back into its fields.
            ApiService.getInstance().fetchRetailerList(new RetailerListResponseListener(this), new RetailerListErrorListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.retailer_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new RetailerQueryListener(this));
        return true;
    }
}
