/*
 * Takes the wallet-balance response, stores the balance in the preference store and shows it,
 * after the R.string.Rs text and a space, in the dashboard's balance text.
 */
package com.lorvelor.dashboard;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.WalletBalance;

class WalletBalanceListener implements Response.Listener<WalletBalance> {
    final DashboardFragment owner;

    WalletBalanceListener(DashboardFragment owner) {
        this.owner = owner;
    }

    public void handleWalletBalance(WalletBalance walletBalanceResponse) {
        try {
            // The balance is saved before the text is updated. A response without data throws
            // here, the exception is printed, and the text stays at "Loading..." as set by
            // loadWalletBalance.
            owner.session.setWalletBalance(walletBalanceResponse.getData().getBalance());
            owner.walletBalanceText.setText(owner.getResources().getString(R.string.Rs) + " " + walletBalanceResponse.getData().getBalance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(WalletBalance response) {
        handleWalletBalance(response);
    }
}
