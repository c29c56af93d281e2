/*
 * Runnable that simulates a tap on the activity's btnToggleInstituteCompany, reached through the
 * host listener's binder.
 */
package com.fensaro.expenseModule.activity;

class InstituteToggleClickTask implements Runnable {
  final CompanyItemClickListener host;

  InstituteToggleClickTask(CompanyItemClickListener host) {
    this.host = host;
  }

  @Override
  public void run() {
    this.host.binder.activity.btnToggleInstituteCompany.performClick();
  }
}
