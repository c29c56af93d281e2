/*
 * Holds an exam's result as Gson reads it from the reply: an exam summary, toppers, one marks
 * entry per subject and the list of classes. The summary, the subject marks and each student row
 * can be written into a Parcel, so a tab can be handed its own subject's marks with the students
 * nested inside. Toppers and classes are not Parcelable and are read only from the object Gson
 * built. Every mark, rank and percentage is kept as the text the server sends.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/examscheduler_new/get_exam_result (an exam's summary, toppers, marks per subject
 * and classes), read by Gson: field names are the JSON keys. A subject's marks and the exam's
 * details travel to each tab's fragment as Parcelable arguments.
 */
public class ExamResultAdmin {
    /**
     * The whole result sits under data; status and msg report on the call itself.
     */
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
         * Each class entry has only an id and a display name; it is not Parcelable, so it stays
         * with the reply object.
         */
        private List<ClassDataBean> class_data;
        private ExamDetailsBean exam_details;
        /**
         * One entry per subject, each carrying its own student list, so a single entry is all a
         * subject's tab needs.
         */
        private List<MarksDataBean> marks_data;
        private List<ToppersBean> toppers;

        public List<ClassDataBean> getClass_data() {
            return class_data;
        }

        public ExamDetailsBean getExam_details() {
            return exam_details;
        }

        public List<MarksDataBean> getMarks_data() {
            return marks_data;
        }

        public List<ToppersBean> getToppers() {
            return toppers;
        }

        public static class ClassDataBean {
            private int id;
            private String class_name;

            public int getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }
        }

        /**
         * The class has no no-argument constructor, so Gson creates it without running any
         * constructor. The Parcel constructor runs only when CREATOR rebuilds a copy, and any
         * field initializer added here would be skipped by Gson.
         */
        public static class ExamDetailsBean implements Parcelable {
            private String name;
            /**
             * subjects, presence and result arrive as ready-made text for display and are not
             * parsed here.
             */
            private String subjects;
            private String presence;
            private String result;

            public String getName() {
                return name;
            }

            public String getSubjects() {
                return subjects;
            }

            public String getPresence() {
                return presence;
            }

            public String getResult() {
                return result;
            }

            /**
             * The four reads follow writeToParcel's four writes in the same order.
             */
            protected ExamDetailsBean(Parcel in) {
                name = in.readString();
                subjects = in.readString();
                presence = in.readString();
                result = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(subjects);
                dest.writeString(presence);
                dest.writeString(result);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ExamDetailsBean> CREATOR = new Creator<ExamDetailsBean>() {
                @Override
                public ExamDetailsBean createFromParcel(Parcel in) {
                    return new ExamDetailsBean(in);
                }

                @Override
                public ExamDetailsBean[] newArray(int size) {
                    return new ExamDetailsBean[size];
                }
            };
        }

        /**
         * One subject's marks; subject_id "0" is the whole exam (all subjects together).
         */
        public static class MarksDataBean implements Parcelable {
            /**
             * Each mark and count is a String as the server sends it, so code that adds or
             * compares marks must parse them first; text such as "45.5" fails Integer.parseInt.
             */
            private String subject_id;
            private String subject_name;
            private String maximum_marks;
            private String passing_marks;
            private String highest_mark;
            private String lowest_mark;
            private String average_marks;
            private String present;
            private String total_students;
            private List<StudentsBean> students;

            public String getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getMaximum_marks() {
                return maximum_marks;
            }

            public String getPassing_marks() {
                return passing_marks;
            }

            public String getHighest_mark() {
                return highest_mark;
            }

            public String getLowest_mark() {
                return lowest_mark;
            }

            public String getAverage_marks() {
                return average_marks;
            }

            public String getPresent() {
                return present;
            }

            public String getTotal_students() {
                return total_students;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            /**
             * Reads the nine strings in writeToParcel's order and then the student list; the list
             * comes last on both sides, and a new field must take the same position in both
             * methods.
             */
            protected MarksDataBean(Parcel in) {
                subject_id = in.readString();
                subject_name = in.readString();
                maximum_marks = in.readString();
                passing_marks = in.readString();
                highest_mark = in.readString();
                lowest_mark = in.readString();
                average_marks = in.readString();
                present = in.readString();
                total_students = in.readString();
                // createTypedArrayList rebuilds each student through StudentsBean.CREATOR and
                // returns null when a null list was written, so a missing student list stays null
                // instead of becoming empty.
                students = in.createTypedArrayList(StudentsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(subject_id);
                dest.writeString(subject_name);
                dest.writeString(maximum_marks);
                dest.writeString(passing_marks);
                dest.writeString(highest_mark);
                dest.writeString(lowest_mark);
                dest.writeString(average_marks);
                dest.writeString(present);
                dest.writeString(total_students);
                // writeTypedList writes a count and then each student through its own
                // writeToParcel; a null list is written as a negative count, which the read side
                // turns back into null.
                dest.writeTypedList(students);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MarksDataBean> CREATOR = new Creator<MarksDataBean>() {
                @Override
                public MarksDataBean createFromParcel(Parcel in) {
                    return new MarksDataBean(in);
                }

                @Override
                public MarksDataBean[] newArray(int size) {
                    return new MarksDataBean[size];
                }
            };

            /**
             * One student's row in a subject's marks. Rank and percentage come already computed as
             * text, and a copy keeps nine values in parcel order.
             */
            public static class StudentsBean implements Parcelable {
                private String user_id;
                private String name;
                private String roll_no;
                private String rank;
                private String obtained_marks;
                private String total_marks;
                private String percentage;
                private boolean pass;
                private List<String> classroom;

                public String getUser_id() {
                    return user_id;
                }

                public String getName() {
                    return name;
                }

                public String getRoll_no() {
                    return roll_no;
                }

                public String getRank() {
                    return rank;
                }

                public String getObtained_marks() {
                    return obtained_marks;
                }

                public String getTotal_marks() {
                    return total_marks;
                }

                public String getPercentage() {
                    return percentage;
                }

                public boolean isPass() {
                    return pass;
                }

                public List<String> getClassroom() {
                    return classroom;
                }

                protected StudentsBean(Parcel in) {
                    user_id = in.readString();
                    name = in.readString();
                    roll_no = in.readString();
                    rank = in.readString();
                    obtained_marks = in.readString();
                    total_marks = in.readString();
                    percentage = in.readString();
                    // pass travels as an int. true is written as 1, and only 1 reads back as true,
                    // so any other value read here becomes false.
                    pass = in.readInt() == 1;
                    // createStringArrayList pairs with writeStringList below, and a null list
                    // comes back as null.
                    classroom = in.createStringArrayList();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(user_id);
                    dest.writeString(name);
                    dest.writeString(roll_no);
                    dest.writeString(rank);
                    dest.writeString(obtained_marks);
                    dest.writeString(total_marks);
                    dest.writeString(percentage);
                    dest.writeInt(pass ? 1 : 0);
                    dest.writeStringList(classroom);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Both createTypedArrayList in MarksDataBean and the framework use this CREATOR to
                 * rebuild students one at a time.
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

        /**
         * Not Parcelable. It holds the same identity and score text as StudentsBean, without the
         * roll number, classroom list and pass flag.
         */
        public static class ToppersBean {
            private String user_id;
            private String name;
            private String rank;
            private String obtained_marks;
            private String total_marks;
            private String percentage;

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getObtained_marks() {
                return obtained_marks;
            }

            public String getTotal_marks() {
                return total_marks;
            }

            public String getPercentage() {
                return percentage;
            }
        }
    }
}
