/*
 * Handles the city list reply on the add-retailer screen. It ends the wait state, then either
 * shows the server's first message or stores the cities on the activity and rebuilds the city
 * spinner from their names.
 */
package com.lorvelor.distributor;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.lorvelor.R;
import com.lorvelor.beans.City;

import java.util.ArrayList;

/**
 * Fills the city spinner with the picked state's cities behind a "Select City" prompt at
 * position 0.
 */
class CityResponseListener implements Response.Listener<City> {
    final AddRetailerActivity activity;

    CityResponseListener(AddRetailerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(City response) {
        activity.hideProgress();
        // Submit is enabled again on both the error and the success path, since the request is
        // over either way.
        activity.submitLayout.setEnabled(true);
        if (response.getError().equals("true")) {
            activity.showErrorSnackbar(activity.mainLayout, response.getData().get(0).getMsg());
            return;
        }
        // Kept on the activity next to the spinner, so spinner position n names cities.get(n - 1),
        // because position 0 holds the prompt.
        activity.cities = response.getData();
        ArrayList<String> names = new ArrayList<>();
        names.add("Select City");
        for (City.Data city : activity.cities)
            names.add(city.getCity_name());
        activity.citySpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.adapter_spinner, names));
    }
}
