/*
 * Posted by PaymentModeClickListener2; when it runs, it clicks the due-list activity's
 * payment-mode toggle button, as a user tap would.
 */
package com.fensaro.expenseModule.activity;

class PaymentModeToggleRunnable2 implements Runnable {
    final PaymentModeClickListener2 parent;

    PaymentModeToggleRunnable2(PaymentModeClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.binder.activity.btnTogglePaymentMode.performClick();
    }
}
