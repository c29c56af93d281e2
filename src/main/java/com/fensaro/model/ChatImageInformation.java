package com.fensaro.model;

/**
 * One image of a chat image preview: its path or URL, and whether it is the one shown.
 */
public class ChatImageInformation {
    private String fileName;
    private boolean fileSelected;

    public ChatImageInformation(String fileName, boolean fileSelected) {
        this.fileName = fileName;
        this.fileSelected = fileSelected;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isFileSelected() {
        return fileSelected;
    }

    public void setFileSelected(boolean fileSelected) {
        this.fileSelected = fileSelected;
    }
}
