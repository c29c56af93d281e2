package com.fensaro.model;

import java.util.List;

/**
 * Answer of /api/expense/institute_companies: the institute's companies, vendors and payment
 * modes. Status 0 means success.
 */
public class ExpenseInstituteCompanyDataModel {

    private int status;
    private String msg;
    private List<CompaniesBean> companies;
    private List<VendorsBean> vendors;
    private List<PaymentModeBean> payment_mode;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CompaniesBean> getCompanies() {
        return companies;
    }

    public List<VendorsBean> getVendors() {
        return vendors;
    }

    public List<PaymentModeBean> getPayment_mode() {
        return payment_mode;
    }

    public static class CompaniesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class VendorsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Id 0 is a payment without cheque details; any other id asks for a cheque/DD/reference date
     * and an account.
     */
    public static class PaymentModeBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
