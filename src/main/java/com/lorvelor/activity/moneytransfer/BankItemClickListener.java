/*
 * When the user picks a bank from the drop-down list, this passes the chosen row's text to the
 * activity, which then looks up the IFSC code.
 */
package com.lorvelor.activity.moneytransfer;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {
    final BankListResponseListener listener;

    BankItemClickListener(BankListResponseListener bank_list_response_listener)
    {
        this.listener = bank_list_response_listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cast requires each row view to be an AppCompatTextView, so the row layout given to
        // the adapter must have one at its root.
        this.listener.activity.fetchIfsc((String) ((AppCompatTextView)view).getText());
    }
}
