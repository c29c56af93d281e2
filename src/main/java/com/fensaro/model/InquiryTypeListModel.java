package com.fensaro.model;

/**
 * One inquiry status (1 inquiry ... 6 confirmed admission) picked as an audience of a bulk SMS.
 */
public class InquiryTypeListModel {
    private int inquiryTypeId;
    private String inquiryTypeName;

    public InquiryTypeListModel(int inquiryTypeId, String inquiryTypeName) {
        this.inquiryTypeId = inquiryTypeId;
        this.inquiryTypeName = inquiryTypeName;
    }

    public int getInquiryTypeId() {
        return inquiryTypeId;
    }

    public String getInquiryTypeName() {
        return inquiryTypeName;
    }
}
