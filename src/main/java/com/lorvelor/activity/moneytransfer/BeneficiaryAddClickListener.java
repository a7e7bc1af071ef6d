/*
 * Opens the add-beneficiary screen on click, passing the list activity's mobile number and
 * customer id as the "mobileno" and "sender_id" extras. The list activity is not finished, so the
 * user returns to it afterwards.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.Intent;
import android.view.View;

class BeneficiaryAddClickListener implements View.OnClickListener {
        final BeneficiaryListActivity beneficiaryListActivity;

        BeneficiaryAddClickListener(BeneficiaryListActivity beneficiaryListActivity) {
                this.beneficiaryListActivity = beneficiaryListActivity;
        }
        @Override
    public void onClick(View v) {
        Intent intent=new Intent(beneficiaryListActivity, AddBenificiaryActivity.class);
        intent.putExtra("mobileno",beneficiaryListActivity.mobileNo);
        intent.putExtra("sender_id",beneficiaryListActivity.customerId);
        beneficiaryListActivity.startActivity(intent);
    }
    }
