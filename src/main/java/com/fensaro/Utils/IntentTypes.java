package com.fensaro.Utils;

import com.fensaro.model.ChequeStatus;
import com.fensaro.model.PaymentMode;

import java.util.ArrayList;

/**
 * Fixed choices of the wallet screens: the "type" extra (add or deduct money), the payment
 * modes (1 is cheque, which asks for the cheque fields) and the cheque states.
 */
public class IntentTypes {

    public static class TransactionType {
        public static final int ADD_MONEY = 1;
        public static final int DEDUCT_MONEY = 2;
    }

    public static ArrayList<PaymentMode> getPaymentModes() {
        ArrayList<PaymentMode> modes = new ArrayList<>();
        modes.add(new PaymentMode(0, "Cash"));
        modes.add(new PaymentMode(1, "Cheque"));
        modes.add(new PaymentMode(2, "Online"));
        return modes;
    }

    public static ArrayList<ChequeStatus> getChequeStatuses() {
        ArrayList<ChequeStatus> statuses = new ArrayList<>();
        statuses.add(new ChequeStatus(0, "Pending"));
        statuses.add(new ChequeStatus(1, "Cleared"));
        statuses.add(new ChequeStatus(2, "Bounced"));
        return statuses;
    }
}
