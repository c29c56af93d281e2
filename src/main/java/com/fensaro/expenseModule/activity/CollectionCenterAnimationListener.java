/*
 * When an AnimationUtils2 animation reports it has finished, scrolls nestedSvCollectionCenter to
 * llExpandCollectionCenter through the activity's static scrollToView, so the scroll waits until
 * the animation has ended.
 */
package com.fensaro.expenseModule.activity;

import com.fensaro.examSchedulerRevised.Utils.AnimationUtils2;

class CollectionCenterAnimationListener implements AnimationUtils2.AnimationListener {
    final AddExpenseVoucherFromDueListActivity activity;

    CollectionCenterAnimationListener(AddExpenseVoucherFromDueListActivity addExpenseVoucherFromDueListActivity) {
        this.activity = addExpenseVoucherFromDueListActivity;
    }

    @Override
    public void onFinish() {
        AddExpenseVoucherFromDueListActivity.scrollToView(this.activity.nestedSvCollectionCenter, this.activity.llExpandCollectionCenter);
    }
}
