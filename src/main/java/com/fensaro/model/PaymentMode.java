package com.fensaro.model;

/**
 * A way a wallet top-up is paid (cash, cheque, ...), listed by IntentTypes.getPaymentModes().
 */
public class PaymentMode {

    private final int paymentModeId;
    private final String paymentModeName;

    public PaymentMode(int paymentModeId, String paymentModeName) {
        this.paymentModeId = paymentModeId;
        this.paymentModeName = paymentModeName;
    }

    public int getPaymentModeId() {
        return paymentModeId;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }
}
