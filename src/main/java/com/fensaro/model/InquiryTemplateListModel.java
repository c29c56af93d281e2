/*
 * Holds the parsed template reply: a status and a list of templates, each a title with its message
 * text. The list is null, not empty, when its key is absent, so check it before use.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/inquiry/sms_template_list, read by Gson: field names are the JSON keys.
 */
public class InquiryTemplateListModel {
    private List<InquiryTemplateBean> inquiry_template;
    private int status;

    public List<InquiryTemplateBean> getInquiry_template() {
        return inquiry_template;
    }

    public int getStatus() {
        return status;
    }

    public static class InquiryTemplateBean {
        private String message;
        private String title;

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }
    }
}
