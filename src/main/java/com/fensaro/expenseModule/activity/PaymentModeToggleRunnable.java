/*
 * When run, clicks the payment-mode toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class PaymentModeToggleRunnable implements Runnable {
    final PaymentModeClickListener listener;

    PaymentModeToggleRunnable(PaymentModeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnTogglePaymentMode.performClick();
    }
}
