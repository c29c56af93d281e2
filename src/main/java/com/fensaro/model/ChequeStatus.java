package com.fensaro.model;

/**
 * A state of a cheque paid into a wallet, listed by IntentTypes.getChequeStatuses().
 */
public class ChequeStatus {

    private final int chequeStatusType;
    private final String chequeStatusName;

    public ChequeStatus(int chequeStatusType, String chequeStatusName) {
        this.chequeStatusType = chequeStatusType;
        this.chequeStatusName = chequeStatusName;
    }

    public int getChequeStatusType() {
        return chequeStatusType;
    }

    public String getChequeStatusName() {
        return chequeStatusName;
    }
}
