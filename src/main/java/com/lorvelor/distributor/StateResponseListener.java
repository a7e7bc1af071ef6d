/*
 * Handles the state list reply on the add-retailer screen. It ends the wait state, then either
 * shows the server's first message or stores the states and fills both the state and the business
 * state spinner with the same names.
 */
package com.lorvelor.distributor;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.State;

import java.util.ArrayList;

/**
 * Fills both state spinners behind a "Select State" prompt at position 0, so position n stands
 * for states.get(n - 1).
 */
class StateResponseListener implements Response.Listener<State> {
    final AddRetailerActivity activity;

    StateResponseListener(AddRetailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(State response) {
        activity.hideProgress();
        // Submit is enabled again on both paths, since the request is over either way.
        activity.submitLayout.setEnabled(true);
        if (response.getError().equals("true")) {
            activity.showErrorSnackbar(activity.mainLayout, response.getData().get(0).getMsg());
            return;
        }
        activity.states = response.getData();
        ArrayList<String> names = new ArrayList<>();
        names.add("Select State");
        for (State.Data state : activity.states)
            names.add(state.getState_name());
        activity.stateSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.adapter_spinner, names));
        // Each spinner gets its own adapter over the one shared name list.
        activity.businessStateSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.adapter_spinner, names));
    }
}
