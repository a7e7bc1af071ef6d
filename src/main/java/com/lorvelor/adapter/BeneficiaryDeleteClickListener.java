/*
 * Opens the delete confirmation for the beneficiary at the position captured at bind time, looking
 * it up in the adapter's list only when tapped.
 */
package com.lorvelor.adapter;

import android.view.View;

class BeneficiaryDeleteClickListener implements View.OnClickListener {
    final BeneficiaryAdapter adapter;
    final int position;

    BeneficiaryDeleteClickListener(BeneficiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.showDeleteDialog(adapter.beneficiaries.get(position));
    }


}
