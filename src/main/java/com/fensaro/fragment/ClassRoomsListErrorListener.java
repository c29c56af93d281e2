package com.fensaro.fragment;

class ClassRoomsListErrorListener implements e.a.a.s.a_2 {

  final ClassListingFragment fragment;

  ClassRoomsListErrorListener(ClassListingFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only dismisses progress; the user sees no failure message.
   */
  @Override public void a(e.a.a.x error) {
    error.printStackTrace();
    fragment.dismissProgress();
  }
}
