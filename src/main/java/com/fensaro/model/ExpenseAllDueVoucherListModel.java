/*
 * Holds the due-voucher list reply: status, msg and totals beside flags and a list of RowsBean
 * vouchers. Everything is read through getters, except that RowsBean has setters for seven fields
 * (both dates, vendor, company, category, institute and payment mode).
 */
package com.fensaro.model;

import java.util.List;

/**
 * Answer of /api/expense/due_vouchers: one page of due vouchers with the totals of the whole
 * filtered list. due_amount is what is still to be paid on a voucher.
 */
public class ExpenseAllDueVoucherListModel {

    private int status;
    private String msg;
    /**
     * total_amount comes as a String while total_results is an int; since rows holds one page,
     * total_results can be larger than rows.size(), and a caller can compare the two to tell
     * whether more pages remain.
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
         * A missing key leaves this int at 0, so an absent flag reads as not allowed.
         */
        private int can_add_expense;

        public int getCan_add_expense() {
            return can_add_expense;
        }
    }

    /**
     * One voucher. The list screen also fills one with the chosen filters (ids, dates).
     */
    public static class RowsBean {

        private String id;
        private String title;
        private String description;
        private String amount;
        /**
         * due_amount is an int while amount is a String, so comparing what is owed with the full
         * amount needs amount parsed first, e.g. amount "1500" against due_amount 500 leaves 1000
         * already paid.
         */
        private int due_amount;
        private String date;
        /**
         * from_date and to_date are among the fields the filter setters below fill.
         */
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
        private String institute_id;
        /**
         * center_id is an int while institute_id is a String here; the expense-voucher reply types
         * institute_id as an int instead.
         */
        private int center_id;
        private String account;
        private String account_id;
        private String payment_mode;
        private String cheque_no;
        private String cheque_date;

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

        public int getDue_amount() {
            return due_amount;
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

        public String getInstitute_id() {
            return institute_id;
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

        public String getCheque_no() {
            return cheque_no;
        }

        public String getCheque_date() {
            return cheque_date;
        }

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
         * Sets institute, the name field; institute_id has no setter, so a filter row can carry
         * the institute only through this field.
         */
        public void setInstitute(String institute) {
            this.institute = institute;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }
    }
}
