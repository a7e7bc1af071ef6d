/*
 * Writes the radio choice back onto the beneficiary at the bound position: radio_imps stores "2"
 * and radio_neft "1", the codes the confirm dialog reads. Any other id, including -1 when the
 * group is cleared, leaves the type unchanged.
 */
package com.lorvelor.adapter;

import android.widget.RadioGroup;

import com.lorvelor.R;

class TransferTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final BeneficiaryAdapter adapter;
    final int position;

    TransferTypeCheckedListener(BeneficiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_imps:
                adapter.beneficiaries.get(position).setTransferType("2");
                break;
            case R.id.radio_neft:
                adapter.beneficiaries.get(position).setTransferType("1");
                break;
            default:
                return;
        }
    }
}
