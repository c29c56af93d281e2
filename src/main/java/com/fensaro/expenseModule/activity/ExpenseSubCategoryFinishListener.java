/*
 * Runs when the sub-category panel's expand animation finishes. It passes that activity's
 * sub-category scroll view and panel, read from its fields at that moment, to
 * AddExpenseVoucherFromDueListActivity.scrollToView.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ExpenseSubCategoryFinishListener implements AnimationUtils2.AnimationListener {
   final AddExpenseVoucherFromDueListActivity activity;

   ExpenseSubCategoryFinishListener(AddExpenseVoucherFromDueListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      AddExpenseVoucherFromDueListActivity.scrollToView(this.activity.nestedSvExpenseSubCategory, this.activity.llExpandExpenseSubCategory);
   }
}
