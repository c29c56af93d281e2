/*
 * Posted by AccountClickListener; when it runs, it clicks the activity's account-details toggle
 * button, which follows the same path as a user tap.
 */
package com.fensaro.expenseModule.activity;

class AccountDetailsToggleRunnable2 implements Runnable {
    final AccountClickListener parent;

    AccountDetailsToggleRunnable2(AccountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnToggleAccountDetails.performClick();
    }
}
