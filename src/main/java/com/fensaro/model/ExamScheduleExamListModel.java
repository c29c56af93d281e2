/*
 * Holds the exam list reply. Each DataBean is one exam with its classes, subject names, SMS
 * balance, status and an ActionBean of permission flags. A DataBean writes itself into a Parcel,
 * with the ActionBean nested inside, so a screen that receives an exam gets a rebuilt copy
 * carrying the same permissions. Only status can change after reading, through setStatus.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/examscheduler_new/exam_list, read by Gson: field names are the JSON keys. An exam
 * travels to the details screen as a Parcelable extra.
 */
public class ExamScheduleExamListModel {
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

    /**
     * A DataBean read back through CREATOR is a new object, so setStatus on that copy does not
     * change the instance that was written, or the list entry it came from.
     */
    public static class DataBean implements Parcelable {
        private ActionBean action;
        private List<String> classrooms;
        private String created_at;
        private String description;
        private int exam_id;
        private String name;
        /**
         * The balance arrives and travels as an int; it is not recomputed anywhere in this class.
         */
        private int sms_balance;
        /**
         * This is the exam's own status, separate from the reply-level status field above, and it
         * is the only field with a setter, so code can update one exam in place without reading
         * the list again.
         */
        private int status;
        private List<String> subject_names;

        public ActionBean getAction() {
            return action;
        }

        public List<String> getClassrooms() {
            return classrooms;
        }

        public String getCreated_at() {
            return created_at;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getSubject_names() {
            return subject_names;
        }

        protected DataBean(Parcel in) {
            // writeParcelable stores ActionBean's class name, and this loader lets the read side
            // find the class; a null action written below comes back null.
            action = in.readParcelable(ActionBean.class.getClassLoader());
            // createStringArrayList pairs with writeStringList, and a null list stays null; the
            // same holds for subject_names at the end.
            classrooms = in.createStringArrayList();
            created_at = in.readString();
            description = in.readString();
            exam_id = in.readInt();
            name = in.readString();
            sms_balance = in.readInt();
            status = in.readInt();
            subject_names = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flags are passed on unchanged to ActionBean's own writeToParcel, and the action
            // is written first, matching the read order above.
            dest.writeParcelable(action, flags);
            dest.writeStringList(classrooms);
            dest.writeString(created_at);
            dest.writeString(description);
            dest.writeInt(exam_id);
            dest.writeString(name);
            dest.writeInt(sms_balance);
            dest.writeInt(status);
            dest.writeStringList(subject_names);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * What the signed-in user may do with the exam (1 allowed, 0 not).
         */
        public static class ActionBean implements Parcelable {
            /**
             * The flags arrive as ints, not booleans, so a caller tests a flag against 1 instead
             * of using it as a condition directly.
             */
            private int can_delete;
            private int can_delete_result;
            private int can_edit_exam;
            private int can_publish_exam;
            private int can_declare_result;

            public int getCan_delete() {
                return can_delete;
            }

            public int getCan_delete_result() {
                return can_delete_result;
            }

            public int getCan_edit_exam() {
                return can_edit_exam;
            }

            public int getCan_publish_exam() {
                return can_publish_exam;
            }

            public int getCan_declare_result() {
                return can_declare_result;
            }

            /**
             * The five reads follow writeToParcel's order. Swapping two lines in only one method
             * would silently swap two permissions, for example turning can_edit_exam into
             * can_publish_exam, with no error.
             */
            protected ActionBean(Parcel in) {
                can_delete = in.readInt();
                can_delete_result = in.readInt();
                can_edit_exam = in.readInt();
                can_publish_exam = in.readInt();
                can_declare_result = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(can_delete);
                dest.writeInt(can_delete_result);
                dest.writeInt(can_edit_exam);
                dest.writeInt(can_publish_exam);
                dest.writeInt(can_declare_result);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {
                @Override
                public ActionBean createFromParcel(Parcel in) {
                    return new ActionBean(in);
                }

                @Override
                public ActionBean[] newArray(int size) {
                    return new ActionBean[size];
                }
            };
        }
    }
}
