/*
 * Holds the views of one beneficiary row, found once by id when the row is inflated so binding and
 * click listeners reach them without repeated lookups. BeneficiaryAdapter writes text and
 * listeners into these views on each bind. TransferClickListener later reads the label and the
 * amount field from the same holder to decide what a tap does.
 */
package com.lorvelor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvelor.R;

public class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

    final BeneficiaryAdapter adapter;

    LinearLayout container;
    TextView nameText;
    TextView bankNameText;
    TextView accountNoText;
    TextView ifscText;
    /**
     * Holds either "Transfer" or "Verify Benificiary"; this text itself selects the tap behaviour.
     */
    TextView typeText;
    ImageView deleteImage;
    RadioGroup transferTypeGroup;
    /**
     * bindHolder does not set this field; its text is read only when the row is tapped.
     */
    EditText amountEdit;

    RelativeLayout rootLayout;

    /**
     * Each cast assumes the id exists in the row layout with that view type; a missing id leaves
     * the field null and the first use throws.
     */
    public BeneficiaryViewHolder(BeneficiaryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameText = (TextView) itemView.findViewById(R.id.tv_benificiary_name);
        bankNameText = (TextView) itemView.findViewById(R.id.tv_benificiary_bankname);
        accountNoText = (TextView) itemView.findViewById(R.id.tv_benificiary_accountno);
        ifscText = (TextView) itemView.findViewById(R.id.tv_benificiary_ifsc);
        typeText = (TextView) itemView.findViewById(R.id.tv_benelist_type);
        container = (LinearLayout) itemView.findViewById(R.id.ll_benificiary_adapter);
        transferTypeGroup = (RadioGroup) itemView.findViewById(R.id.radio_type);
        deleteImage = (ImageView) itemView.findViewById(R.id.iv_transfer_delete);
        amountEdit = (EditText) itemView.findViewById(R.id.edt_transfer_amount);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_transfer);
    }


}
