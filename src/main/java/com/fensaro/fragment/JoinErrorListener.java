package com.fensaro.fragment;

class JoinErrorListener implements e.a.a.s.a_2 {

    final ClassListingFragment2 owner;

    JoinErrorListener(ClassListingFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(e.a.a.x error) {
        // An error only closes the progress dialog. The user sees no message.
        owner.dismissProgress();

    }
}
