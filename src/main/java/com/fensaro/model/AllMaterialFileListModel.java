/*
 * Holds the parsed material-file listing: a status code and one InfoBean per file, each filled by
 * Gson and read back only through getters.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/list_material, read by Gson: field names are the JSON keys.
 */
public class AllMaterialFileListModel {
    private List<InfoBean> info;
    /**
     * Gson leaves an int missing from the JSON at 0, and a missing list at null.
     */
    private int status;

    public List<InfoBean> getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One file entry. Its field names, extention included, match the reply's keys as spelled, so
     * renaming a field breaks its mapping.
     */
    public static class InfoBean {
        private String extention;
        private String file_name;
        private String file_path;
        private String file_type;
        private int mat_id;
        private String mat_name;
        private String secure;
        private String upload_by;

        public String getExtention() {
            return extention;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getFile_type() {
            return file_type;
        }

        public int getMat_id() {
            return mat_id;
        }

        public String getMat_name() {
            return mat_name;
        }

        public String getSecure() {
            return secure;
        }

        public String getUpload_by() {
            return upload_by;
        }
    }
}
