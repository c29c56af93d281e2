/*
 * Holds a student's exam results grouped twice: first by classroom, then by subject. Each subject
 * entry has the server's totals for that subject and a list of the exams that make them up, with
 * each exam's name, date and marks. Every value is kept as the text or list Gson reads, with no
 * setters, parsing or checks between the levels.
 */
package com.fensaro.model;

import java.util.List;

/**
 * Reply of /api/profile_v2/exam_result, read by Gson: field names are the JSON keys.
 */
public class ExamResultSubjectwiseSummeryModel {
    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private String classroom_name;
        private List<SubjectWiseDataBean> subject_wise_data;

        public String getClassroom_name() {
            return classroom_name;
        }

        public List<SubjectWiseDataBean> getSubject_wise_data() {
            return subject_wise_data;
        }

        /**
         * obtained_marks, total_marks and percentage are the server's totals for the subject. This
         * class does not add up its exam_detail entries, so the totals and the per-exam marks are
         * never checked against each other.
         */
        public static class SubjectWiseDataBean {
            private List<ExamDetailBean> exam_detail;
            private String obtained_marks;
            private String percentage;
            private String subject_name;
            private String total_marks;

            public List<ExamDetailBean> getExam_detail() {
                return exam_detail;
            }

            public String getObtained_marks() {
                return obtained_marks;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTotal_marks() {
                return total_marks;
            }

            public static class ExamDetailBean {
                private String exam_name;
                /**
                 * The date is kept as the raw string from the reply; nothing here parses or
                 * reorders exams by it.
                 */
                private String exam_date;
                private String obtained_marks;
                private String total_marks;

                public String getExam_name() {
                    return exam_name;
                }

                public String getExam_date() {
                    return exam_date;
                }

                public String getObtained_marks() {
                    return obtained_marks;
                }

                public String getTotal_marks() {
                    return total_marks;
                }
            }
        }
    }
}
