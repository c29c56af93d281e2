/*
 * Holds a city search reply as Gson fills it. status and msg describe the call, and data lists the
 * matching cities. Each city has a numeric id, a name and its country id, which is kept as text.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/city_search, read by Gson: field names are the JSON keys.
 */
public class CityListModel {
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
        private int id;
        private String name;
        private String country_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Unlike the other getters, this one drops the underscore of its field; the JSON key is
         * still country_id because Gson reads the field name, not the getter.
         */
        public String getCountryId() {
            return country_id;
        }
    }
}
