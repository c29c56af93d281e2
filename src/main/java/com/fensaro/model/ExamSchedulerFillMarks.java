/*
 * Holds the fill-marks reply: status and msg beside a DataBean listing classes, each
 * ClassDetailsBean carrying its name and its StudentsBean rows. ClassDetailsBean and StudentsBean
 * both implement Parcelable, and a class parcels its students through StudentsBean.CREATOR, so
 * writing one class writes each of its students in turn. Marks are the only value a caller can
 * change after parsing, through setMarks.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/examscheduler_new/get_fill_mark (the students of each class with the marks
 * entered so far), read by Gson: field names are the JSON keys. A class travels to its tab's
 * fragment as a Parcelable argument.
 */
public class ExamSchedulerFillMarks {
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
        private List<ClassDetailsBean> class_details;

        public List<ClassDetailsBean> getClass_details() {
            return class_details;
        }

        /**
         * One class with its students, parcelable so a whole class can be passed as a single
         * Bundle entry.
         */
        public static class ClassDetailsBean implements Parcelable {
            private String class_name;
            private List<StudentsBean> students;

            public String getClass_name() {
                return class_name;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            /**
             * Reads the name and then the student list, matching the write order below;
             * createTypedArrayList rebuilds each student through StudentsBean.CREATOR and returns
             * null when writeTypedList was given a null list, so a null students list comes back
             * null.
             */
            protected ClassDetailsBean(Parcel in) {
                class_name = in.readString();
                students = in.createTypedArrayList(StudentsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The name must be written before the list, because the Parcel constructor reads
                // them in that order.
                dest.writeString(class_name);
                dest.writeTypedList(students);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
                @Override
                public ClassDetailsBean createFromParcel(Parcel in) {
                    return new ClassDetailsBean(in);
                }

                @Override
                public ClassDetailsBean[] newArray(int size) {
                    return new ClassDetailsBean[size];
                }
            };

            /**
             * One student row; every field is a String, roll_no and marks included, so marks keep
             * whatever text was sent or entered, and a missing key leaves null.
             */
            public static class StudentsBean implements Parcelable {
                private String classroom_id;
                private String classroom_name;
                private String institute_user_id;
                private String marks;
                private String name;
                private String profile_pic;
                private String roll_no;

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getClassroom_name() {
                    return classroom_name;
                }

                public String getInstitute_user_id() {
                    return institute_user_id;
                }

                public String getMarks() {
                    return marks;
                }

                /**
                 * The only setter in this reply, so a mark entered by hand can be stored back on
                 * the row; it takes any String, with no check that it is a number or within the
                 * subject's total.
                 */
                public void setMarks(String marks) {
                    this.marks = marks;
                }

                public String getName() {
                    return name;
                }

                public String getProfile_pic() {
                    return profile_pic;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                /**
                 * Seven Strings read in the order writeToParcel writes them: classroom_id,
                 * classroom_name, institute_user_id, marks, name, profile_pic, roll_no; moving one
                 * on only one side would hand each later field its neighbour's value.
                 */
                protected StudentsBean(Parcel in) {
                    classroom_id = in.readString();
                    classroom_name = in.readString();
                    institute_user_id = in.readString();
                    marks = in.readString();
                    name = in.readString();
                    profile_pic = in.readString();
                    roll_no = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(classroom_id);
                    dest.writeString(classroom_name);
                    dest.writeString(institute_user_id);
                    dest.writeString(marks);
                    dest.writeString(name);
                    dest.writeString(profile_pic);
                    dest.writeString(roll_no);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by Android to rebuild a single student and by ClassDetailsBean when it
                 * reads its typed list.
                 */
                public static final Creator<StudentsBean> CREATOR = new Creator<StudentsBean>() {
                    @Override
                    public StudentsBean createFromParcel(Parcel in) {
                        return new StudentsBean(in);
                    }

                    @Override
                    public StudentsBean[] newArray(int size) {
                        return new StudentsBean[size];
                    }
                };
            }
        }
    }
}
