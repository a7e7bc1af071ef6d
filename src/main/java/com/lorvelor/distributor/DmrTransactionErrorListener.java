package com.lorvelor.distributor;

import android.content.DialogInterface;

/**
 * Handles a failed DMR transaction search like a failed business report, retrying the DMR search.
 */
class DmrTransactionErrorListener extends BusinessReportErrorListener {

    DmrTransactionErrorListener(AgentBusinessActivity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.fetchDmrTransactions();
    }
}
