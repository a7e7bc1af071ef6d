/*
 * Restyles the selected row view of the landline operator spinner. Position 0 gets gray text and
 * the default operator image; any other position gets black text with view_operator hidden.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvelor.R;

class LandlineOperatorSelectedListener implements AdapterView.OnItemSelectedListener {
    final LandlineBillActivity activity;

    LandlineOperatorSelectedListener(final LandlineBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // A null view is skipped; without this check, findViewById would throw.
        if (view != null) {
            if (position != 0) {
                ((TextView)view.findViewById(R.id.tv_operatorname)).setTextColor(this.activity.getResources().getColor(R.color.black));
                // Only this branch hides view_operator, and only the other branch resets the
                // image, so each branch leaves the other's setting as it was.
                view.findViewById(R.id.view_operator).setVisibility(View.GONE);
            }
            else {
                ((TextView)view.findViewById(R.id.tv_operatorname)).setTextColor(this.activity.getResources().getColor(R.color.Fent_light_gray));
                ((ImageView)view.findViewById(R.id.iv_operator)).setImageDrawable(this.activity.getResources().getDrawable(R.drawable.default_operator));
            }
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
