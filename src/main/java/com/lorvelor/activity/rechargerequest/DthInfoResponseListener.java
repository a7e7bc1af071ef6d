/*
 * Turns the raw text reply of a DTH account lookup into either a filled DthInfo shown on the
 * activity or an error snackbar. Volley calls onResponse with an untyped object, which is cast to
 * String and passed to handleResponse, so the request must deliver text. The reply shapes are
 * tested in a fixed order: a responseCode key first, then an error key whose value "0" means
 * success, then anything else, whose raw text is shown as the message.
 */
package com.lorvelor.activity.rechargerequest;

import com.android.volley.Response;
import com.lorvelor.beans.DthInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DthInfoResponseListener implements Response.Listener {
    final DthRechargeActivity activity;

    DthInfoResponseListener(DthRechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the progress first, so every branch, including the parse-failure one, ends with no
     * spinner showing.
     */
    public void handleResponse(String response) {
        activity.hideProgress();
        DthInfo info = new DthInfo();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("responseCode")) {
                activity.showErrorSnackbar(activity.rlDthMain, jsonObject.getString("responseMessage"));
            }else if (jsonObject.has("error")) {
                if(jsonObject.getString("error").equals("0")) {
                    JSONObject json=jsonObject.getJSONObject("DATA");
                    // VC is required: if DATA lacks it, getString throws and the catch shows the
                    // general message. The other fields fall back to empty strings.
                    info.setVC(json.getString("VC"));
                    info.setName(json.has("Name") ? json.getString("Name") : "");
                    info.setBalance(json.has("Balance") ? json.getString("Balance") : "");
                    info.setMonthly(json.has("Monthly") ? json.getString("Monthly") : "");
                    info.setNext_Recharge_Date(json.has("Next Recharge Date") ? json.getString("Next Recharge Date") : "");
                    info.setRmn(json.has("Rmn") ? json.getString("Rmn") : "");
                    activity.showDthInfo(info);
                }else {
                    activity.showErrorSnackbar(activity.rlDthMain,jsonObject.getString("Message"));
                }
            } else {
                activity.showErrorSnackbar(activity.rlDthMain, response);
            }
        } catch (JSONException e) {
            // On a parse error the progress is already hidden; the user gets a general message.
            e.printStackTrace();
            activity.showErrorSnackbar(activity.rlDthMain, "Something went wrong");
        }
    }

    @Override
    public void onResponse(Object res) {
        handleResponse((String) res);
    }
}
