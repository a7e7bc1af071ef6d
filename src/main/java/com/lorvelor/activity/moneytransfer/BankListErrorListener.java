/*
 * Error handler for the bank list request: it hides the progress indicator and re-enables the bank
 * name field so the form stays usable after a failure.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.VolleyError;

class BankListErrorListener implements com.android.volley.Response.ErrorListener
    {
        final AddBenificiaryActivity activity;

        BankListErrorListener(AddBenificiaryActivity activity)
        {
            this.activity = activity;

        }

        @Override
        public void onErrorResponse(VolleyError volleyerror){
            // Any exception from these UI calls is only printed.
            try{
                this.activity.hideProgress();
                this.activity.bankNameEditText.setEnabled(true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
