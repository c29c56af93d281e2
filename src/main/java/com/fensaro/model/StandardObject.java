package com.fensaro.model;

/**
 * A standard offered in a selection dialog: its id (the rank label, as text) and its name.
 */
public class StandardObject {
    private String standardId;
    private String standardName;

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
