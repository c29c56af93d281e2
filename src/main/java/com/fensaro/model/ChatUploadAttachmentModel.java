package com.fensaro.model;

/**
 * Reply of /api/chat/topic/upload, read by Gson: field names are the JSON keys.
 */
public class ChatUploadAttachmentModel {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String file_url;

        public String getFile_url() {
            return file_url;
        }
    }
}
