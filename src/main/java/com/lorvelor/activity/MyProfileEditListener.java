/*
 * Edit button handler; it unlocks the profile form through setFieldsEditable(true).
 */
package com.lorvelor.activity;

import android.view.View;

class MyProfileEditListener implements View.OnClickListener{
	final MyProfileActivity activity;
	MyProfileEditListener(MyProfileActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) { activity.setFieldsEditable(true); }
}
