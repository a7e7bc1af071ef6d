/*
 * Volley error handler for the add-beneficiary request: it logs the error, hides the progress
 * indicator and shows the error's message in a snackbar on the activity's scroll view.
 */
package com.lorvelor.activity.moneytransfer;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddBeneficiaryErrorListener implements Response.ErrorListener
{
    final AddBenificiaryActivity activity;

    AddBeneficiaryErrorListener(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        // String.valueOf lets a null message be logged as "null"; the snackbar below receives the
        // message as it is.
        Log.d("add bene error", String.valueOf(volleyerror.getLocalizedMessage()));
        this.activity.hideProgress();
        this.activity.showErrorSnackbar(this.activity.mainScrollView, volleyerror.getLocalizedMessage());
    }
}
