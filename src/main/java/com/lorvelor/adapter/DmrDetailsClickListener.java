/*
 * Sends the transaction map at the bound position to the host's onDetails when the row's details
 * area is tapped.
 */
package com.lorvelor.adapter;

import android.view.View;

class DmrDetailsClickListener implements View.OnClickListener {

    final DmrTransactionAdapter adapter;
    final int position;

    DmrDetailsClickListener(DmrTransactionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.callback.onDetails(adapter.items.get(position));
    }
}
