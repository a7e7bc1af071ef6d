/*
 * Click handler for the add-beneficiary form: it asks the activity to validate its inputs and
 * submits the beneficiary only when that validation passes.
 */
package com.lorvelor.activity.moneytransfer;

import android.view.View;

class AddBeneficiaryClickListener implements View.OnClickListener
{
    final AddBenificiaryActivity activity;

    AddBeneficiaryClickListener(AddBenificiaryActivity addbenificiary_activity)
    {
        this.activity = addbenificiary_activity;
    }

    @Override
    public void onClick(View view)
    {
        if(this.activity.validateInputs())
            this.activity.addBeneficiary();
    }
}
