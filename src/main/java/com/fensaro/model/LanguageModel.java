/*
 * Plain holder for one language entry: its name, origin name, code, three prompt texts and a
 * selected flag, all read and written through simple getters and setters. Nothing here parses it
 * from JSON. selected starts false until setSelected is called.
 */
package com.fensaro.model;

/**
 * One language of the language screen, with its prompts in that language.
 */
public class LanguageModel {
    private String name;
    private String originName;
    private String code;
    private String choose;
    private String later;
    private String cont;
    /**
     * Nothing here enforces a single selection, so a caller that marks one entry selected has to
     * clear the others itself.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginName() {
        return originName;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getLater() {
        return later;
    }

    public void setLater(String later) {
        this.later = later;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
