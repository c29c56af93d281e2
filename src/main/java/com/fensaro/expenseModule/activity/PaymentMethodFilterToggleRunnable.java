/*
 * When run, clicks the payment-method filter toggle button of the listener's activity.
 */
package com.fensaro.expenseModule.activity;

class PaymentMethodFilterToggleRunnable implements Runnable {
    final PaymentMethodFilterClickListener listener;

    PaymentMethodFilterToggleRunnable(PaymentMethodFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.binder.activity.btnToggleFilterPaymentMethod.performClick();
    }
}
