/*
 * Holds a single private tag string, "UploadServices".
 */
package com.fensaro.services;

public class UploadServiceConstants {

    private String tag = "UploadServices";

}
