package com.fensaro.common;

/**
 * Material store: download count.
 */
public class WebServiceUrls {

    public static final String DOWNLOAD_COUNT_URL = ApiUrls.DOWNLOAD_COUNT_URL;
}
