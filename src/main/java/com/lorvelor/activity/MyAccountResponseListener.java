/*
 * Fills the account screen from a MyAccount response. On success it writes the money, recharge and
 * electricity business totals, each with a label and the R.string.Rs currency string in front. It
 * then passes the whole response to showAccountChart.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.MyAccount;

class MyAccountResponseListener implements Response.Listener<MyAccount> {
	final MyAccountActivity activity;
	MyAccountResponseListener(MyAccountActivity activity) { this.activity = activity; }

	public void handleAccountResponse(MyAccount account) {
		activity.hideProgress();
		// An error value of "true" shows data.msg and leaves the totals and chart as they were.
		if (account.getError().equals("true")) {
			activity.showErrorSnackbar(activity.mainLayout, account.getData().getMsg());
		} else {
			activity.moneyBusinessText.setText("Money Business : " + activity.getResources().getString(R.string.Rs) + account.getData().getTotal_money_busi());
			activity.rechargeBusinessText.setText("Recharge Business : " + activity.getResources().getString(R.string.Rs) + account.getData().getTotal_recharge_busi());
			activity.electricityBusinessText.setText("Electricity Business : " + activity.getResources().getString(R.string.Rs) + account.getData().getTotal_mseb_busi());
			activity.showAccountChart(account);
		}
	}

	@Override
	public void onResponse(MyAccount response) { handleAccountResponse(response); }
}
