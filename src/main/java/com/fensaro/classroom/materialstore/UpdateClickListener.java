/*
 * Volley error listener held by MaterialAddFragment that takes no action on an error.
 */
package com.fensaro.classroom.materialstore;

class UpdateClickListener implements com.android.volley.Response.ErrorListener{
	
	final MaterialAddFragment parent;
	
	UpdateClickListener (MaterialAddFragment parent){
		this.parent = parent;
	}
	
	// Errors are ignored
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}

}
