package com.fensaro.model;

/**
 * Reply of /api/get_resultcard, read by Gson: field names are the JSON keys.
 */
public class ExamResultReportCardModel {
    private String data;

    public String getData() {
        return data;
    }
}
