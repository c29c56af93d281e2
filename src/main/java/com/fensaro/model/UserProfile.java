/*
 * Models a user profile that Gson fills and that is passed between screens as a Parcelable.
 * writeToParcel writes the nested UserBean as its own Parcelable, then each list as a Serializable
 * ArrayList, then the two ints. The protected constructor reads them back in exactly that order.
 * Any field added or moved must change both methods at the same position, or later reads pick up
 * the wrong values. Every list element type implements Serializable for this reason, and each has
 * only String and int fields.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the profile screens pass it on ("userDetails" extra), read by Gson: field
 * names are the JSON keys. It is the "data" of the /api/user_profile reply that UserProfileActivity
 * shows; the lists are parcelled whole so the detail screens get them too.
 */
public class UserProfile implements Parcelable {
    /**
     * The only member parcelled through its own writeToParcel rather than Java serialization.
     */
    private UserBean user;
    private List<CustomFieldBean> customField;
    private List<UserDetailBean> user_detail;
    private List<AttendanceDetailsBean> attendance_details;
    private List<ExamDetailsBean> exam_details;
    private List<ClassDetailsBean> class_details;
    private List<FeeManagerBean> fee_manager;
    private List<FacultyDetailsBean> class_teacher;
    private List<FacultyDetailsBean> subject_teacher;
    /**
     * This int and class_details_access travel after all the lists, as plain ints at the end of
     * the parcel.
     */
    private int remark_count;
    private int class_details_access;

    public UserBean getUser() {
        return user;
    }

    public List<CustomFieldBean> getCustomField() {
        return customField;
    }

    public List<UserDetailBean> getUser_detail() {
        return user_detail;
    }

    public List<AttendanceDetailsBean> getAttendance_details() {
        return attendance_details;
    }

    public List<ExamDetailsBean> getExam_details() {
        return exam_details;
    }

    public List<ClassDetailsBean> getClass_details() {
        return class_details;
    }

    public List<FeeManagerBean> getFee_manager() {
        return fee_manager;
    }

    public List<FacultyDetailsBean> getClass_teacher() {
        return class_teacher;
    }

    public List<FacultyDetailsBean> getSubject_teacher() {
        return subject_teacher;
    }

    public int getRemark_count() {
        return remark_count;
    }

    public int getClass_details_access() {
        return class_details_access;
    }

    /**
     * readSerializable returns a Serializable, so the cast to a typed List cannot be checked at
     * runtime. A wrong element type would surface only when an element is used.
     */
    @SuppressWarnings("unchecked")
    protected UserProfile(Parcel in) {
        // The class loader is passed so the Parcel can resolve UserBean by name when it rebuilds
        // the object.
        user = in.readParcelable(UserBean.class.getClassLoader());
        // The reads must follow the order of the writes in writeToParcel. Reading exam_details
        // before attendance_details, for example, would put each list in the other's field.
        customField = (List<CustomFieldBean>) in.readSerializable();
        user_detail = (List<UserDetailBean>) in.readSerializable();
        attendance_details = (List<AttendanceDetailsBean>) in.readSerializable();
        exam_details = (List<ExamDetailsBean>) in.readSerializable();
        class_details = (List<ClassDetailsBean>) in.readSerializable();
        fee_manager = (List<FeeManagerBean>) in.readSerializable();
        class_teacher = (List<FacultyDetailsBean>) in.readSerializable();
        subject_teacher = (List<FacultyDetailsBean>) in.readSerializable();
        // The ints come last because they were written last.
        remark_count = in.readInt();
        class_details_access = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before calling UserBean.writeToParcel, which is
        // what readParcelable in the constructor relies on.
        dest.writeParcelable(user, flags);
        // copy wraps each list in an ArrayList. The List type Gson hands back is not declared
        // Serializable, while ArrayList is.
        dest.writeSerializable(copy(customField));
        dest.writeSerializable(copy(user_detail));
        dest.writeSerializable(copy(attendance_details));
        dest.writeSerializable(copy(exam_details));
        dest.writeSerializable(copy(class_details));
        dest.writeSerializable(copy(fee_manager));
        dest.writeSerializable(copy(class_teacher));
        dest.writeSerializable(copy(subject_teacher));
        dest.writeInt(remark_count);
        dest.writeInt(class_details_access);
    }

    /**
     * Keeps null as null rather than turning it into an empty list, so a list absent from the JSON
     * is written as null. Otherwise it builds a new ArrayList with the same elements.
     */
    private static <T> ArrayList<T> copy(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * 0 means no file descriptors are held, so no CONTENTS_FILE_DESCRIPTOR flag is set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through a public static field named CREATOR to rebuild a UserProfile, and
     * newArray to size arrays of them.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    /**
     * Parcelled field by field, not serialized, because it goes through writeParcelable. Its three
     * ints come first, then thirteen strings.
     */
    public static class UserBean implements Parcelable {
        private int institute_user_id;
        private int role_id;
        private int subrole_id;
        private String user_id;
        private String name;
        private String role_name;
        private String mobile;
        private String email;
        private String profile_pic;
        private String gr_no;
        private String unique_id;
        private String classroom;
        private String parent1_name;
        private String parent1_mobile;
        private String parent2_name;
        private String parent2_mobile;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getSubrole_id() {
            return subrole_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getGr_no() {
            return gr_no;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public String getClassroom() {
            return classroom;
        }

        public String getParent1_name() {
            return parent1_name;
        }

        public String getParent1_mobile() {
            return parent1_mobile;
        }

        public String getParent2_name() {
            return parent2_name;
        }

        public String getParent2_mobile() {
            return parent2_mobile;
        }

        /**
         * Reads three ints, then thirteen strings, mirroring writeToParcel one to one.
         */
        protected UserBean(Parcel in) {
            institute_user_id = in.readInt();
            role_id = in.readInt();
            subrole_id = in.readInt();
            user_id = in.readString();
            name = in.readString();
            role_name = in.readString();
            mobile = in.readString();
            email = in.readString();
            profile_pic = in.readString();
            gr_no = in.readString();
            unique_id = in.readString();
            classroom = in.readString();
            parent1_name = in.readString();
            parent1_mobile = in.readString();
            parent2_name = in.readString();
            parent2_mobile = in.readString();
        }

        /**
         * A new field needs a write here and a read at the same place in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(institute_user_id);
            dest.writeInt(role_id);
            dest.writeInt(subrole_id);
            dest.writeString(user_id);
            dest.writeString(name);
            dest.writeString(role_name);
            dest.writeString(mobile);
            dest.writeString(email);
            dest.writeString(profile_pic);
            dest.writeString(gr_no);
            dest.writeString(unique_id);
            dest.writeString(classroom);
            dest.writeString(parent1_name);
            dest.writeString(parent1_mobile);
            dest.writeString(parent2_name);
            dest.writeString(parent2_mobile);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by readParcelable in the outer constructor to create the instance.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };
    }

    /** A field the institute added to its profiles; type "image" or "file" holds a URL. */
    public static class CustomFieldBean implements Serializable {
        /**
         * The label shown for the field. For the "image" and "file" types, value holds the URL
         * rather than text.
         */
        private String name;
        private String type;
        private String value;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    public static class UserDetailBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Kept as Serializable so the list can go through writeSerializable.
     */
    public static class AttendanceDetailsBean implements Serializable {
        private int taken;
        private int present;
        private int absent;
        /**
         * A string, unlike the int counts beside it, so any arithmetic needs it parsed first.
         */
        private String avg;

        public int getTaken() {
            return taken;
        }

        public int getPresent() {
            return present;
        }

        public int getAbsent() {
            return absent;
        }

        public String getAvg() {
            return avg;
        }
    }

    public static class ExamDetailsBean implements Serializable {
        /**
         * total_appeared_exam sits beside total_exam. Nothing here checks that it does not exceed
         * the total.
         */
        private int total_exam;
        private int total_appeared_exam;
        private String avg;

        public int getTotal_exam() {
            return total_exam;
        }

        public int getTotal_appeared_exam() {
            return total_appeared_exam;
        }

        public String getAvg() {
            return avg;
        }
    }

    public static class ClassDetailsBean implements Serializable {
        private int class_id;
        private String class_name;
        private String roll_no;
        private String department_name;

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public String getDepartment_name() {
            return department_name;
        }
    }

    /**
     * Every amount and date is a string, so comparing or adding them needs parsing first.
     */
    public static class FeeManagerBean implements Serializable {
        private String due;
        private String due_date;
        private String paid;
        private String due_amount;

        public String getDue() {
            return due;
        }

        public String getDue_date() {
            return due_date;
        }

        public String getPaid() {
            return paid;
        }

        public String getDue_amount() {
            return due_amount;
        }
    }

    /** A class a faculty member teaches; subject_name is empty for the class they are teacher of. */
    public static class FacultyDetailsBean implements Serializable {
        private String class_name;
        /**
         * Only an empty value marks the teacher's own class. A null value from a missing key is a
         * separate case that callers must handle.
         */
        private String subject_name;

        public String getClass_name() {
            return class_name;
        }

        public String getSubject_name() {
            return subject_name;
        }
    }
}
