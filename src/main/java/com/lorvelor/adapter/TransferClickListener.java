/*
 * Handles a tap on a beneficiary row. Rows labelled "Transfer" validate the entered amount, store
 * it on the beneficiary and open the confirmation dialog; any other label sends a "Resend OTP"
 * action to the host. The amount is stored as the raw typed text, not as the parsed number.
 */
package com.lorvelor.adapter;

import android.view.View;

class TransferClickListener implements View.OnClickListener {
    final BeneficiaryAdapter adapter;
    final BeneficiaryViewHolder holder;
    final int position;

    TransferClickListener(BeneficiaryAdapter adapter, BeneficiaryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Rows with verify status "0" carry the other label and skip straight to the OTP action
        // below.
        if (holder.typeText.getText().toString().equals("Transfer")) {

            if (holder.amountEdit.getText().toString().isEmpty()) {
                holder.amountEdit.setError("Enter valid amount");
                return;
            }

            // Non-numeric input, such as a lone decimal point, gets the same error as an empty
            // field; 99.5 is rejected, 100 is accepted.
            try {
                if(Double.parseDouble(holder.amountEdit.getText().toString()) <100){

                    holder.amountEdit.setError("Amount should be greater than 100");
                    return;
                }
            } catch (NumberFormatException e) {
                holder.amountEdit.setError("Enter valid amount");
                return;
            }
            adapter.showKeyboard();
            // Stores the text as typed: "0100" and "1e3" both pass the check, parsing to 100 and
            // 1000, and are kept in that form.
            adapter.beneficiaries.get(position).setAmount(holder.amountEdit.getText().toString());
            adapter.showConfirmDialog(adapter.beneficiaries.get(position));
            return;
        }
        // Reached only when the row label is not "Transfer".
        adapter.callback.onBeneficiaryAction("Resend OTP", adapter.beneficiaries.get(position));
    }
}
