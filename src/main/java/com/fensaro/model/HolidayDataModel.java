/*
 * Holds the holiday list reply: the holidays themselves, the recurring week-off rules, and four
 * flags about what the current user may do with holidays. DataBean and WeekoffDataBean are both
 * Parcelable, so single entries can travel inside an Intent. Each has a constructor that reads a
 * Parcel in exactly the order its writeToParcel writes it, and both reuse DataBean.UserRoleBean
 * for their role lists. Gson fills every field by reflection from JSON keys of the same name.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/holiday/list1, read by Gson: field names are the JSON keys.
 */
public class HolidayDataModel {
    /**
     * data and weekoff_data stay null when their keys are missing.
     */
    private List<DataBean> data;
    private String msg;
    private int status;
    private List<WeekoffDataBean> weekoff_data;
    /**
     * The four flags default to false when a key is absent, so a reply without them reads as false
     * for each.
     */
    private boolean all_class_rights;
    private boolean holiday_create_rights;
    private boolean holiday_update_rights;
    private boolean holiday_delete_rights;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<WeekoffDataBean> getWeekoff_data() {
        return weekoff_data;
    }

    public boolean isAll_class_rights() {
        return all_class_rights;
    }

    public boolean isHoliday_create_rights() {
        return holiday_create_rights;
    }

    public boolean isHoliday_update_rights() {
        return holiday_update_rights;
    }

    public boolean isHoliday_delete_rights() {
        return holiday_delete_rights;
    }

    /**
     * One holiday entry. Its public no-argument constructor lets code build a fresh entry and fill
     * it through the setters. The setters cover only some fields, so start, end, title,
     * description and days can come only from JSON or a Parcel.
     */
    public static class DataBean implements Parcelable {
        private String applied_classrooms;
        /**
         * Kept as one String exactly as the server sends it; nothing here splits it into ids.
         */
        private String applied_classrooms_ids;
        private String day_frequency;
        private String day_name;
        private String day_type;
        /**
         * A double, whereas the leave model uses float. Parcel calls must match the width, so
         * readDouble pairs with writeDouble.
         */
        private double days;
        private String description;
        private String end;
        /**
         * id is a String in this model, though other replies use int ids, so compare it with
         * equals, not ==.
         */
        private String id;
        private int is_halfday;
        private int is_week_off;
        private String job_title_ids;
        private String start;
        private String title;
        private int type;
        private List<UserRoleBean> user_role;

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public void setApplied_classrooms(String applied_classrooms) {
            this.applied_classrooms = applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public void setApplied_classrooms_ids(String applied_classrooms_ids) {
            this.applied_classrooms_ids = applied_classrooms_ids;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public void setDay_frequency(String day_frequency) {
            this.day_frequency = day_frequency;
        }

        public String getDay_name() {
            return day_name;
        }

        public void setDay_name(String day_name) {
            this.day_name = day_name;
        }

        public String getDay_type() {
            return day_type;
        }

        public void setDay_type(String day_type) {
            this.day_type = day_type;
        }

        public double getDays() {
            return days;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd() {
            return end;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public void setIs_halfday(int is_halfday) {
            this.is_halfday = is_halfday;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public void setIs_week_off(int is_week_off) {
            this.is_week_off = is_week_off;
        }

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public void setJob_title_ids(String job_title_ids) {
            this.job_title_ids = job_title_ids;
        }

        public String getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<UserRoleBean> getUser_role() {
            return user_role;
        }

        public void setUser_role(List<UserRoleBean> user_role) {
            this.user_role = user_role;
        }

        /**
         * One role that a holiday or week-off applies to. Its Parcel constructor is
         * package-private, which suffices because CREATOR in the same class calls it.
         */
        public static class UserRoleBean implements Parcelable {
            private int role_id;
            private String role_name;

            public int getRole_id() {
                return role_id;
            }

            public String getRole_name() {
                return role_name;
            }

            /**
             * Reads role_id and then role_name, the order writeToParcel uses.
             */
            UserRoleBean(Parcel in) {
                role_id = in.readInt();
                role_name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(role_id);
                dest.writeString(role_name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<UserRoleBean> CREATOR = new Creator<UserRoleBean>() {
                @Override
                public UserRoleBean createFromParcel(Parcel in) {
                    return new UserRoleBean(in);
                }

                @Override
                public UserRoleBean[] newArray(int size) {
                    return new UserRoleBean[size];
                }
            };
        }

        /**
         * Needed by code that creates an entry and fills it with setters; Gson also uses a
         * no-argument constructor when one exists.
         */
        public DataBean() {
        }

        /**
         * Reads sixteen values in the order writeToParcel writes them, ending with the role list.
         * Changing either side alone shifts every later read and mixes up fields.
         */
        DataBean(Parcel in) {
            applied_classrooms = in.readString();
            applied_classrooms_ids = in.readString();
            day_frequency = in.readString();
            day_name = in.readString();
            day_type = in.readString();
            days = in.readDouble();
            description = in.readString();
            end = in.readString();
            id = in.readString();
            is_halfday = in.readInt();
            is_week_off = in.readInt();
            job_title_ids = in.readString();
            start = in.readString();
            title = in.readString();
            type = in.readInt();
            // createTypedArrayList builds each element with UserRoleBean.CREATOR and returns null
            // when writeTypedList was given a null list, so a null user_role stays null across the
            // trip.
            user_role = in.createTypedArrayList(UserRoleBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(applied_classrooms);
            dest.writeString(applied_classrooms_ids);
            dest.writeString(day_frequency);
            dest.writeString(day_name);
            dest.writeString(day_type);
            dest.writeDouble(days);
            dest.writeString(description);
            dest.writeString(end);
            dest.writeString(id);
            dest.writeInt(is_halfday);
            dest.writeInt(is_week_off);
            dest.writeString(job_title_ids);
            dest.writeString(start);
            dest.writeString(title);
            dest.writeInt(type);
            // writeTypedList writes a count, then each role through the role's own writeToParcel.
            dest.writeTypedList(user_role);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this field by name to rebuild the entry from an Intent extra.
         */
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
    }

    /**
     * A recurring week-off rule: the holiday fields without dates, title, description and days.
     * With no no-argument constructor, Gson allocates it without running any constructor, and
     * CREATOR builds it from a Parcel.
     */
    public static class WeekoffDataBean implements Parcelable {
        private String applied_classrooms;
        private String applied_classrooms_ids;
        private String day_frequency;
        private String day_name;
        private String day_type;
        private String id;
        private int is_halfday;
        private int is_week_off;
        private String job_title_ids;
        private int type;
        /**
         * Uses DataBean.UserRoleBean, so roles from both lists share one type and one CREATOR.
         */
        private List<DataBean.UserRoleBean> user_role;

        public String getApplied_classrooms() {
            return applied_classrooms;
        }

        public String getApplied_classrooms_ids() {
            return applied_classrooms_ids;
        }

        public String getDay_frequency() {
            return day_frequency;
        }

        public String getDay_name() {
            return day_name;
        }

        public String getDay_type() {
            return day_type;
        }

        public String getId() {
            return id;
        }

        public int getIs_halfday() {
            return is_halfday;
        }

        public int getIs_week_off() {
            return is_week_off;
        }

        public String getJob_title_ids() {
            return job_title_ids;
        }

        public int getType() {
            return type;
        }

        public List<DataBean.UserRoleBean> getUser_role() {
            return user_role;
        }

        /**
         * Reads eleven values in writeToParcel's order. The layout is DataBean's without days,
         * description, end, start and title, and id sits right after day_type, so the two Parcel
         * formats cannot be read with each other's constructor.
         */
        WeekoffDataBean(Parcel in) {
            applied_classrooms = in.readString();
            applied_classrooms_ids = in.readString();
            day_frequency = in.readString();
            day_name = in.readString();
            day_type = in.readString();
            id = in.readString();
            is_halfday = in.readInt();
            is_week_off = in.readInt();
            job_title_ids = in.readString();
            type = in.readInt();
            user_role = in.createTypedArrayList(DataBean.UserRoleBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(applied_classrooms);
            dest.writeString(applied_classrooms_ids);
            dest.writeString(day_frequency);
            dest.writeString(day_name);
            dest.writeString(day_type);
            dest.writeString(id);
            dest.writeInt(is_halfday);
            dest.writeInt(is_week_off);
            dest.writeString(job_title_ids);
            dest.writeInt(type);
            dest.writeTypedList(user_role);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by name when a week-off rule is read back from a Parcel.
         */
        public static final Creator<WeekoffDataBean> CREATOR = new Creator<WeekoffDataBean>() {
            @Override
            public WeekoffDataBean createFromParcel(Parcel in) {
                return new WeekoffDataBean(in);
            }

            @Override
            public WeekoffDataBean[] newArray(int size) {
                return new WeekoffDataBean[size];
            }
        };
    }
}
