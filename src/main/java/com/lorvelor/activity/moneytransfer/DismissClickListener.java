/*
 * Button handler for the beneficiary-list retry dialogs. Its click body is empty, so pressing the
 * button neither retries the request nor changes any state.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
        final BeneficiaryListErrorListener outerListener;

        DismissClickListener(BeneficiaryListErrorListener beneficiaryListErrorListener) {
                outerListener = beneficiaryListErrorListener;
        }

        @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
