/*
 * Runs when a delete-beneficiary request succeeds. It casts the raw response to DeleteBenificiary
 * and hides progress. On status "0" it confirms in a snackbar and removes the matching entry from
 * the activity's stored list, so the adapter redraws without refetching.
 */
package com.lorvelor.activity.moneytransfer;

import com.android.volley.Response;
import com.lorvelor.activity.moneytransfer.model.Beneficiary;
import com.lorvelor.beans.DeleteBenificiary;

class DeleteBeneficiaryResponseListener implements Response.Listener {
        final BeneficiaryListActivity activity;
        final Beneficiary beneficiary;

        DeleteBeneficiaryResponseListener(BeneficiaryListActivity beneficiaryListActivity, Beneficiary beneficiary) {
                activity = beneficiaryListActivity;
                this.beneficiary = beneficiary;
        }

    @Override
    public void onResponse(Object response) {


        // Because the listener is raw-typed, the request must deliver a DeleteBenificiary; any
        // other type throws ClassCastException here.
        DeleteBenificiary deleteBenificiary = (DeleteBenificiary) response;
        activity.hideProgress();
        if (deleteBenificiary.getResponse_status_id().equals("0")) {

            this.activity.showSuccessSnackbar(activity.mainLayout, "Benificiary deleted successfully");
            // Matching is by beneficiary id. Only the first equal entry is removed, and returning
            // right after removal avoids stepping past the shifted next element.
            for (int i = 0; i < activity.beneficiaryListResponse.getData().getBeneficiaries().size(); i++) {
                if ((this.beneficiary.getBeneficiaryId()).equals(activity.beneficiaryListResponse.getData().getBeneficiaries().get(i).getBeneficiaryId())) {
                    activity.beneficiaryListResponse.getData().getBeneficiaries().remove(i);
                    activity.beneficiaryAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
