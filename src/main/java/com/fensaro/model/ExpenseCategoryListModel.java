/*
 * Holds the category reply: status and msg beside a list of CategoriesBean, each nesting its own
 * lists of sub-categories, accounts and institutes, all read only through getters. The three lists
 * are therefore reached through the category they belong to.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Answer of /api/expense/institute_companies_categories: a company's expense categories, each
 * with its sub-categories, accounts and institutes.
 */
public class ExpenseCategoryListModel {

    private int status;
    private String msg;
    private List<CategoriesBean> categories;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {

        private String id;
        private String name;
        /**
         * A nested list whose key is absent stays null rather than empty, so iterate it only after
         * a null check.
         */
        private List<SubcategoryBean> subcategory;
        private List<AccountsBean> accounts;
        private List<InstitutesBean> institutes;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubcategoryBean> getSubcategory() {
            return subcategory;
        }

        public List<AccountsBean> getAccounts() {
            return accounts;
        }

        public List<InstitutesBean> getInstitutes() {
            return institutes;
        }

        public static class SubcategoryBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class AccountsBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class InstitutesBean {

            /**
             * Institute ids are ints, while sub-category and account ids are Strings, so comparing
             * ids across these types needs a conversion.
             */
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
}
