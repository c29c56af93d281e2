package com.fensaro.classroom;

class ClassDiscussionErrorListener implements e.a.a.s.a_2 {
    final ClassDiscussionDetailActivity activity;

    ClassDiscussionErrorListener(ClassDiscussionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        // Only hides the loading bar; the error is not shown to the user.
        this.activity.loadingBar.setVisibility(8);
    }
}
