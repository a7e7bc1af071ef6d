/*
 * Ignores failed wallet balance fetches: the callback does nothing, so the shown balance stays as
 * it was.
 */
package com.lorvelor.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WalletBalanceErrorListener implements Response.ErrorListener {

    final BaseActivity activity;

    WalletBalanceErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
