/*
 * When run, clicks the account-details toggle button of the listener's activity, the same as a
 * user tap on that button would.
 */
package com.fensaro.expenseModule.activity;

class AccountDetailsToggleRunnable implements Runnable {
    final AccountDetailsClickListener listener;

    AccountDetailsToggleRunnable(AccountDetailsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleAccountDetails.performClick();
    }
}
