/*
 * Opens the add-balance screen for the retailer at a fixed position, passing that retailer's
 * username under the extra key "id".
 */
package com.lorvelor.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvelor.distributor.RetailerAddBalanceActivity;

class RetailerBalanceClickListener implements View.OnClickListener {

    final RetailerListAdapter adapter;
    final int position;

    RetailerBalanceClickListener(RetailerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.context, RetailerAddBalanceActivity.class);
        // Reads the adapter's shown list at click time, so the position counts within the current
        // filtered rows.
        intent.putExtra("id", adapter.retailers.get(position).getUsername());
        adapter.context.startActivity(intent);
    }
}
