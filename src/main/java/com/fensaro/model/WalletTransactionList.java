/*
 * Holds the wallet history reply: a status, the transactions as DataBean entries, and one
 * WalletInfoBean with the wallet's totals. Both nested classes have getters only, so after Gson
 * fills them the values are only read, never changed.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/user_wallet/wallet_history, read by Gson: field names are the JSON keys.
 */
public class WalletTransactionList {
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;
    private int status;
    /**
     * A single object read from the wallet_info key beside data, not one object per transaction.
     */
    private WalletInfoBean wallet_info;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public WalletInfoBean getWallet_info() {
        return wallet_info;
    }

    public static class DataBean {
        /**
         * Amounts are kept as text, so a caller must parse them before summing or comparing; each
         * amount carries its own currency beside it.
         */
        private String amount;
        private String creator;
        private String currency;
        private String date_time;
        private String description;
        private String payment_type;
        private String type_name;

        public String getAmount() {
            return amount;
        }

        public String getCreator() {
            return creator;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDate_time() {
            return date_time;
        }

        public String getDescription() {
            return description;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getType_name() {
            return type_name;
        }
    }

    public static class WalletInfoBean {
        private String currency;
        /**
         * Balance and totals are strings as well, with one currency for all three.
         */
        private String current_wallet_amount;
        private String total_credited_amount;
        private String total_debited_amount;

        public String getCurrency() {
            return currency;
        }

        public String getCurrent_wallet_amount() {
            return current_wallet_amount;
        }

        public String getTotal_credited_amount() {
            return total_credited_amount;
        }

        public String getTotal_debited_amount() {
            return total_debited_amount;
        }
    }
}
