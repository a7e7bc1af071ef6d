/*
 * Restyles the row view that the operator spinner reports as selected. Any real operator gets
 * black text and has its view_operator element hidden. Position 0 gets light gray text and the
 * default operator icon. The activity is held only to reach its colors and drawables.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.R;

class OperatorSelectionListener implements AdapterView.OnItemSelectedListener {
    final ElectricityBillActivity activity ;

    OperatorSelectionListener(ElectricityBillActivity electricityBillActivity) {
        activity = electricityBillActivity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The callback can pass a null view, and then nothing is styled; without this check
        // findViewById would throw a NullPointerException.
        if (view != null) {
            if (position != 0) {
                ((TextView) view.findViewById(R.id.tv_operatorname)).setTextColor(activity.getResources().getColor(R.color.black));
                view.findViewById(R.id.view_operator).setVisibility(View.GONE);
            } else {
                ((TextView) view.findViewById(R.id.tv_operatorname)).setTextColor(activity.getResources().getColor(R.color.Fent_light_gray));

                ((ImageView) view.findViewById(R.id.iv_operator)).setImageDrawable( activity.getResources().getDrawable(R.drawable.default_operator));
            }

        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
