/*
 * Accepts only existing regular files, so filtered listings skip directories.
 */
package com.fensaro.announcement;

import java.io.File;
import java.io.FileFilter;

final class FilesOnlyFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
