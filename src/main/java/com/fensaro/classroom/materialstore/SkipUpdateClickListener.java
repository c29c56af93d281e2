package com.fensaro.classroom.materialstore;

/**
 * Dismisses the parent's dialog only if it is still showing. Otherwise it does nothing.
 */
class SkipUpdateClickListener implements e.a.a.s.a_2{
	
	final MaterialAddFragment parent;
	
	SkipUpdateClickListener (MaterialAddFragment parent){
		this.parent = parent;
	}
	
	@Override
	public void a(e.a.a.x error) {
		if(parent.dialog.isShowing()){
			parent.dialog.dismiss();
		}
	}

}
