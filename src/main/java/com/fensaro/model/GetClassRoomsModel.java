package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/get_class_rooms as the leave form reads it (Gson: field names are the JSON keys).
 */
public class GetClassRoomsModel {
    private int status;
    private List<CreatedClassBean> created_class;

    public int getStatus() {
        return status;
    }

    public List<CreatedClassBean> getCreated_class() {
        return created_class;
    }

    public static class CreatedClassBean {
        private int class_id;
        private String class_name;
        private int type;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getType() {
            return type;
        }
    }
}
