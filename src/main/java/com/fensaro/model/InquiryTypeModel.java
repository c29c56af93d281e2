package com.fensaro.model;

/**
 * One form type of the inquiry filter (the form an inquiry was made with); its text is what the
 * filter sends as form_type.
 */
public class InquiryTypeModel {
    private String type;

    public InquiryTypeModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
