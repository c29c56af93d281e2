package com.fensaro.common;

import com.fensaro.webserviceConstant.WebServiceConstants;

/**
 * Address of the legacy PHP scripts for the test module.
 */
public class AppFlags {

    public static final String BASE_URL = WebServiceConstants.BASE_URL;
}
