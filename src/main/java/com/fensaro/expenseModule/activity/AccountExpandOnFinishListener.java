/*
 * Animation callback that, once an animation run through AnimationUtils2 finishes, scrolls the
 * activity's nestedSvAccount toward llExpandAccountDetails using the activity's static
 * scrollToView.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class AccountExpandOnFinishListener implements AnimationUtils2.AnimationListener {
  final AddExpenseVoucherFromDueListActivity activity;

  AccountExpandOnFinishListener(AddExpenseVoucherFromDueListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    AddExpenseVoucherFromDueListActivity.scrollToView(this.activity.nestedSvAccount, this.activity.llExpandAccountDetails);
  }
}
