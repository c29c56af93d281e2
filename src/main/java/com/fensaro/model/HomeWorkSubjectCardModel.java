package com.fensaro.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /api/homework/list_homework, read by Gson: field names are the JSON keys. One DataBean per subject of
 * the class, with its homework of the day (homework_id 0 when none is set yet); a DataBean goes to the attachment
 * screen as an Intent extra.
 */
public class HomeWorkSubjectCardModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int homework_id;
        private int subject_id;
        private String subject_name;
        private String description;
        private int description_limit;
        private String homework_given_by;
        /** The student's status: "0" completed, "1" partial, "2" not completed, "3" pending, "" none yet. */
        private String homework_status;
        private List<MediaBean> media;

        public int getHomework_id() {
            return homework_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDescription_limit() {
            return description_limit;
        }

        public String getHomework_given_by() {
            return homework_given_by;
        }

        public String getHomework_status() {
            return homework_status;
        }

        public List<MediaBean> getMedia() {
            return media;
        }

        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        /** One file of a homework: path is its URL once uploaded, uploadFilePath a local file still to upload. */
        public static class MediaBean implements Serializable {
            private int media_id;
            private String path;
            private String type;
            private String uploadFilePath;

            public int getMedia_id() {
                return media_id;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUploadFilePath() {
                return uploadFilePath;
            }

            public void setUploadFilePath(String uploadFilePath) {
                this.uploadFilePath = uploadFilePath;
            }
        }
    }
}
