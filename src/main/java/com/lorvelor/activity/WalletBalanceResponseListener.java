package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.beans.WalletBalance;
import com.lorvelor.controller.AppContainer;

/**
 * Stores the fetched balance in the shared preference store for all screens to read.
 */
class WalletBalanceResponseListener implements Response.Listener{

    final BaseActivity activity;

    WalletBalanceResponseListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onWalletBalance(WalletBalance balance){
       // A response without data throws here.
       AppContainer.getInstance().getPreferenceStore().setWalletBalance(balance.getData().getBalance());
       activity.updateWalletBalance();
    }

    @Override
    public void onResponse(Object response) {
        onWalletBalance((WalletBalance) response);
    }
}
