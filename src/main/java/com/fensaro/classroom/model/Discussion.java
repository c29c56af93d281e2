package com.fensaro.classroom.model;

/**
 * One discussion of a class's watchlist; the list opens ClassDiscussionDetailActivity with its id.
 */
public class Discussion {

    private String id;

    public String getId() {
        return id;
    }
}
