package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/chat/topic_category, read by Gson: field names are the JSON keys.
 */
public class ChatTopicCategory {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String category_name;
        private int id;

        public String getCategory_name() {
            return category_name;
        }

        public int getId() {
            return id;
        }
    }
}
