/*
 * Holds the collection-centre reply: status and msg beside a list of DataBean centres, each an int
 * id and a name, read only through getters.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Answer of /api/expense/collectioncenter: the collection centres of one institute.
 */
public class ExpenseCollectionCenterModel {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A missing id reads as 0.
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
