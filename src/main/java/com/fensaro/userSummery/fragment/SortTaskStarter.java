/*
 * Runnable that starts a new MemberSortTask on the given StudentListFragment. It is posted with a
 * delay after a sort option is chosen.
 */
package com.fensaro.userSummery.fragment;

class SortTaskStarter implements Runnable {
  final StudentListFragment fragment;

  SortTaskStarter(StudentListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.new MemberSortTask().execute();
  }
}
