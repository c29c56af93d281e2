package com.fensaro.calenderModule;

class AttendenceCancelCallback implements e.a.a.s.a_2 {
    final AttendenceView view;

    AttendenceCancelCallback(AttendenceView view) {
        this.view = view;
    }

    @Override
    public void a(e.a.a.x error) {
        // On the error path, closes the progress dialog only if one was created.
        if (view.progressDialog3 != null)
            view.progressDialog3.cancel();
    }
}
