package com.fensaro.classroom.model;

/**
 * One keyword token of the keyword fields (class search, class form, material form): the word
 * itself, shown as the token's text and in the suggestion rows.
 */
public class ContactToken {

    private String keyword;

    public ContactToken(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getName() {
        return keyword;
    }

    public String getEmail() {
        return keyword;
    }

    @Override
    public String toString() {
        return keyword;
    }
}
