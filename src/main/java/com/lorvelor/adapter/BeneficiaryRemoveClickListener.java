/*
 * Handles a tap on the delete icon by fetching the beneficiary at the bound position at click time
 * and passing it to the adapter's delete confirmation dialog.
 */
package com.lorvelor.adapter;

import android.view.View;

class BeneficiaryRemoveClickListener implements View.OnClickListener {
    final BeneficiaryAdapter adapter;
    final int position;

    BeneficiaryRemoveClickListener(BeneficiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.showDeleteDialog(adapter.beneficiaries.get(position));
    }
}
