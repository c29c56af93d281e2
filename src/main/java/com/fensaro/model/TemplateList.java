/*
 * Holds the event template list together with two int fields, is_create_template and
 * is_update_template, and the status. Everything is read-only after parsing.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/calendar/list_event_template, read by Gson: field names are the JSON keys.
 */
public class TemplateList {
    private List<EventsBean> events;
    private int is_create_template;
    private int is_update_template;
    private int status;

    public List<EventsBean> getEvents() {
        return events;
    }

    public int getIs_create_template() {
        return is_create_template;
    }

    public int getIs_update_template() {
        return is_update_template;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One template. Its user_id comes from the reply and is separate from the template's own id.
     */
    public static class EventsBean {
        private String description;
        private int id;
        private String title;
        private int user_id;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
