/*
 * Volley error listener that dismisses the parent's dialogHelper if it is showing, so a failed
 * request does not leave it on screen.
 */
package com.fensaro.classroom.materialstore;

class SkipUpdateClickListener implements com.android.volley.Response.ErrorListener{
	
	final MaterialAddFragment parent;
	
	SkipUpdateClickListener (MaterialAddFragment parent){
		this.parent = parent;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		if(parent.dialogHelper.isShowing()){
			parent.dialogHelper.dismiss();
		}
	}

}
