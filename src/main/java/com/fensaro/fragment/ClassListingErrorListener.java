package com.fensaro.fragment;

class ClassListingErrorListener implements e.a.a.s.a_2 {

    final ClassListingFragment2 owner;

    ClassListingErrorListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.a.a.x error) {
        // An error only logs and closes the progress dialog. The list stays unchanged.
        error.printStackTrace();
        owner.dismissProgress();
    }
}
