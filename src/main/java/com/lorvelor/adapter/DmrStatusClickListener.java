/*
 * Sends the bound row's transaction map to the host's onCheckStatus when its check-status button,
 * shown unless the status is "Failure", is tapped.
 */
package com.lorvelor.adapter;

import android.view.View;

class DmrStatusClickListener implements View.OnClickListener {
    final DmrTransactionAdapter adapter;
    final int position;

    DmrStatusClickListener(DmrTransactionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.callback.onCheckStatus(adapter.items.get(position));
    }
}
