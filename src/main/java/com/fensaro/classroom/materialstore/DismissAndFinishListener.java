/*
 * Click handler that dismisses the host activity's instituteDialog and then finishes that
 * activity.
 */
package com.fensaro.classroom.materialstore;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener{

	final FragmentHelperActivity activity;
	
	DismissAndFinishListener(FragmentHelperActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.instituteDialog.dismiss();
		activity.finish();
	}

}
