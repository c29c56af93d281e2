/*
 * Runs when the collection-centre panel's expand animation reports finish. It calls
 * AddExpenseVoucherActivity.scrollToView with that panel and its scroll view, reading both from
 * the activity's fields at that moment.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class ExpenseCollectionCenterFinishListener implements AnimationUtils2.AnimationListener {
   final AddExpenseVoucherActivity activity;

   ExpenseCollectionCenterFinishListener(AddExpenseVoucherActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      AddExpenseVoucherActivity.scrollToView(this.activity.nestedSvCollectionCenter, this.activity.llExpandCollectionCenter);
   }
}
