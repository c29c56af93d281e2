/*
 * Holds the expense-voucher list reply: status, msg, totals, permission flags and a list of
 * RowsBean vouchers. It follows the due-voucher reply but adds edit and delete flags, drops the
 * due amount and carries cheque, bank and transaction fields plus a parallel group of receipt_
 * fields. RowsBean exposes setters for seven filter fields; every other field is set only by
 * parsing.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Answer of /api/expense/expense_vouchers: one page of expense vouchers with the totals of the
 * whole filtered list.
 */
public class ExpenseAllVoucherListModel {

    private int status;
    private String msg;
    /**
     * total_results counts every match, so it may exceed rows.size(); total_amount is a String and
     * needs parsing before any sum.
     */
    private String total_amount;
    private int total_results;
    private FlagsBean flags;
    private List<RowsBean> rows;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getTotal_results() {
        return total_results;
    }

    public FlagsBean getFlags() {
        return flags;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * What the signed-in user may do with the vouchers; 1 allows, 0 refuses.
     */
    public static class FlagsBean {

        /**
         * Each flag is a separate int and a key absent from the reply leaves it at 0, which reads
         * as not allowed; for example can_edit_expense 1 with can_delete_expense 0 permits editing
         * a voucher but not deleting it.
         */
        private int can_add_expense;
        private int can_edit_expense;
        private int can_delete_expense;

        public int getCan_add_expense() {
            return can_add_expense;
        }

        public int getCan_edit_expense() {
            return can_edit_expense;
        }

        public int getCan_delete_expense() {
            return can_delete_expense;
        }
    }

    /**
     * One voucher. The list screen also fills one with the chosen filters (ids, dates).
     */
    public static class RowsBean {

        private String id;
        private String title;
        private String description;
        /**
         * amount and cheque_amount are Strings, unlike the int due_amount of the due-voucher row.
         */
        private String amount;
        private String date;
        private String from_date;
        private String to_date;
        private String vendor;
        private String vendor_id;
        private String company;
        private String company_id;
        private String category;
        private String category_id;
        private String subcategory;
        private String subcategory_id;
        private String institute;
        /**
         * institute_id and center_id are ints, so a missing key reads as 0; institute, center and
         * the other ids stay Strings and read null when missing.
         */
        private int institute_id;
        private String center;
        private int center_id;
        private String account;
        private String account_id;
        /**
         * payment_mode and payment_type are separate keys; only payment_mode has a setter for
         * filtering.
         */
        private String payment_mode;
        private String payment_type;
        /**
         * The cheque, bank, branch and transaction fields are plain Strings, cheque_date included,
         * so no date format is checked here.
         */
        private String cheque_no;
        private String cheque_date;
        private String cheque_amount;
        private String bank_name;
        private String branch_name;
        private String transaction_no;
        private String transaction_by_id;
        /**
         * The receipt_ fields mirror the payment ones: number, date, cheque, bank, branch and
         * transaction, plus receipt_payment_received; receipt_transaction_by has no _id suffix,
         * unlike transaction_by_id on the payment side.
         */
        private String receipt_no;
        private String receipt_date;
        private String receipt_payment_received;
        private String receipt_cheque_no;
        private String receipt_bank_name;
        private String receipt_branch_name;
        private String receipt_transaction_no;
        private String receipt_transaction_by;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getFrom_date() {
            return from_date;
        }

        public String getTo_date() {
            return to_date;
        }

        public String getVendor() {
            return vendor;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getCompany() {
            return company;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCategory() {
            return category;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getSubcategory() {
            return subcategory;
        }

        public String getSubcategory_id() {
            return subcategory_id;
        }

        public String getInstitute() {
            return institute;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public String getCenter() {
            return center;
        }

        public int getCenter_id() {
            return center_id;
        }

        public String getAccount() {
            return account;
        }

        public String getAccount_id() {
            return account_id;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getCheque_no() {
            return cheque_no;
        }

        public String getCheque_date() {
            return cheque_date;
        }

        public String getCheque_amount() {
            return cheque_amount;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getTransaction_no() {
            return transaction_no;
        }

        public String getTransaction_by_id() {
            return transaction_by_id;
        }

        public String getReceipt_no() {
            return receipt_no;
        }

        public String getReceipt_date() {
            return receipt_date;
        }

        public String getReceipt_payment_received() {
            return receipt_payment_received;
        }

        public String getReceipt_cheque_no() {
            return receipt_cheque_no;
        }

        public String getReceipt_bank_name() {
            return receipt_bank_name;
        }

        public String getReceipt_branch_name() {
            return receipt_branch_name;
        }

        public String getReceipt_transaction_no() {
            return receipt_transaction_no;
        }

        public String getReceipt_transaction_by() {
            return receipt_transaction_by;
        }

        /**
         * The setters cover only the filter fields: dates, vendor, company, category, institute
         * and payment mode.
         */
        public void setFrom_date(String from_date) {
            this.from_date = from_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        /**
         * Writes institute, the String name field; institute_id is an int here and has no setter.
         */
        public void setInstitute(String institute) {
            this.institute = institute;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }
    }
}
