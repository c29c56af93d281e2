/*
 * Holds the parsed result of the rule check: a status and a data block. The block has the day
 * total after filtering, a sandwitch_applied int flag, and breakups with string lists under
 * applied_before and applied_after.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/faculty_leave/check_sandwitch_rules, read by Gson: field names are the JSON keys.
 */
public class SandwichRuleAPI {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private SandwitchBreakupsBean sandwitch_breakups;
        /**
         * The total is a string while the flag is an int, so parse the total before doing
         * arithmetic. A missing total reads null.
         */
        private String total_applied_days_after_filter;
        private int sandwitch_applied;

        public SandwitchBreakupsBean getSandwitch_breakups() {
            return sandwitch_breakups;
        }

        public String getTotal_applied_days_after_filter() {
            return total_applied_days_after_filter;
        }

        public int getSandwitch_applied() {
            return sandwitch_applied;
        }

        public static class SandwitchBreakupsBean {
            private List<String> applied_before;
            private List<String> applied_after;

            public List<String> getApplied_before() {
                return applied_before;
            }

            public List<String> getApplied_after() {
                return applied_after;
            }
        }
    }
}
