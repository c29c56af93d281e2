/*
 * Runs when the institute panel's expand animation finishes. It passes that activity's institute
 * scroll view and panel, read from its fields at that moment, to
 * AddExpenseVoucherFromDueListActivity.scrollToView.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ExpenseInstituteFinishListener implements AnimationUtils2.AnimationListener {
   final AddExpenseVoucherFromDueListActivity activity;

   ExpenseInstituteFinishListener(AddExpenseVoucherFromDueListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      AddExpenseVoucherFromDueListActivity.scrollToView(this.activity.nestedSvExpenseInstitute, this.activity.llExpandExpenseInstitute);
   }
}
