package com.fensaro.classroom.model;

import org.json.JSONObject;

/**
 * One comment of a discussion as ClassDiscussionDetailActivity lists it: its id, text and author.
 */
public class DiscussionComment {

    private String id;
    private String comment;
    private String postedBy;

    public DiscussionComment(JSONObject object) {
        id = object.optString("cid");
        comment = object.optString("ctext");
        postedBy = object.optString("posted_by");
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getPostedBy() {
        return postedBy;
    }
}
