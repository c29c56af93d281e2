/*
 * Holds the reply describing one exam: status and msg beside a DataBean with the exam's
 * department, standard, classrooms and subjects. ClassroomsDataBean and DataBean are read only
 * through getters. Each SubjectBean can be written to a Parcel and rebuilt from it, so one subject
 * can be handed from one screen to the next inside an Intent or Bundle.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/examscheduler_new/get_exam_data (one exam with its classes and subjects), read by
 * Gson: field names are the JSON keys. A subject travels to the fill-marks screen as a Parcelable
 * extra.
 */
public class ExamSchedulerDataFromExamIdModel {
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Typed with the action bean nested in ExamScheduleExamListModel, so a change to that
         * class changes what this reply can parse.
         */
        private ExamScheduleExamListModel.DataBean.ActionBean action;
        /**
         * classrooms holds bare names, while classrooms_data pairs each class id with its name;
         * nothing here ties the two lists together, so a caller needing ids reads classrooms_data.
         */
        private List<String> classrooms;
        private List<ClassroomsDataBean> classrooms_data;
        private String created_at;
        private String department;
        /**
         * Numeric keys land in int fields; a key absent from the reply leaves its field at 0, so a
         * real 0 cannot be told apart from a missing value.
         */
        private int department_id;
        private String description;
        /**
         * exam_id is an int here, while the calendar reply keeps the same key as a String.
         */
        private int exam_id;
        private String name;
        private int sms_balance;
        private String standard;
        private int standard_id;
        private int status;
        private List<SubjectBean> subject;
        private List<String> subject_names;

        public ExamScheduleExamListModel.DataBean.ActionBean getAction() {
            return action;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public List<ClassroomsDataBean> getClassrooms_data() {
            return classrooms_data;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDepartment() {
            return department;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public String getDescription() {
            return description;
        }

        public int getExam_id() {
            return exam_id;
        }

        public String getName() {
            return name;
        }

        public int getSms_balance() {
            return sms_balance;
        }

        public String getStandard() {
            return standard;
        }

        public int getStandard_id() {
            return standard_id;
        }

        public int getStatus() {
            return status;
        }

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        public static class ClassroomsDataBean {
            private String class_id;
            private String class_name;

            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }
        }

        /**
         * One subject of the exam with its date, time and marks values; being Parcelable, it can
         * travel as an Intent or Bundle extra.
         */
        public static class SubjectBean implements Parcelable {
            private int can_fill_marks;
            private String exam_date;
            private String exam_time;
            private int is_marks_filled;
            private String name;
            private int required_marks;
            private int subject_id;
            private int total_marks;

            public int getCan_fill_marks() {
                return can_fill_marks;
            }

            public String getExam_date() {
                return exam_date;
            }

            public String getExam_time() {
                return exam_time;
            }

            public int getIs_marks_filled() {
                return is_marks_filled;
            }

            public String getName() {
                return name;
            }

            public int getRequired_marks() {
                return required_marks;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public int getTotal_marks() {
                return total_marks;
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: int, String, String,
             * int, String, int, int, int. A Parcel carries no field names, so if the write of
             * exam_time moved ahead of exam_date without the same move here, exam_date would come
             * back holding the time.
             */
            protected SubjectBean(Parcel in) {
                can_fill_marks = in.readInt();
                exam_date = in.readString();
                exam_time = in.readString();
                is_marks_filled = in.readInt();
                name = in.readString();
                required_marks = in.readInt();
                subject_id = in.readInt();
                total_marks = in.readInt();
            }

            /**
             * Adding a field means one write here and the matching read at the same position in
             * the Parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(can_fill_marks);
                dest.writeString(exam_date);
                dest.writeString(exam_time);
                dest.writeInt(is_marks_filled);
                dest.writeString(name);
                dest.writeInt(required_marks);
                dest.writeInt(subject_id);
                dest.writeInt(total_marks);
            }

            /**
             * Returning 0 says the parcel holds no file descriptors, which fits since every field
             * is an int or a String.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android looks up this public static field named CREATOR to rebuild a subject;
             * newArray only allocates an empty typed array for the framework.
             */
            public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
                @Override
                public SubjectBean createFromParcel(Parcel in) {
                    return new SubjectBean(in);
                }

                @Override
                public SubjectBean[] newArray(int size) {
                    return new SubjectBean[size];
                }
            };
        }
    }
}
