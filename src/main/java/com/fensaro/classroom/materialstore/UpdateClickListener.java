package com.fensaro.classroom.materialstore;

/**
 * Unlike SkipUpdateClickListener, this leaves the parent's dialog as it is.
 */
class UpdateClickListener implements e.a.a.s.a_2{
	
	final MaterialAddFragment parent;
	
	UpdateClickListener (MaterialAddFragment parent){
		this.parent = parent;
	}
	
	// Errors are ignored
	@Override
	public void a(e.a.a.x error) {
	}

}
