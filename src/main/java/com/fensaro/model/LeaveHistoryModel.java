/*
 * Holds the parsed leave history: a status and message, then a data block with totals per approval
 * state and the list of leaves. Each leave row is also written to and read from a Parcel by hand,
 * field by field, so it can travel between screens as an extra. The write order and the read order
 * must match exactly.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/student_leave/my_list, read by Gson: field names are the JSON keys. A leave travels to the edit
 * screen as a Parcelable extra.
 */
public class LeaveHistoryModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CountsBean counts;
        private List<AllLeaveBean> all_leave;

        public CountsBean getCounts() {
            return counts;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        public static class CountsBean {
            /**
             * The counts are ints, so a missing key reads as 0.
             */
            private int total;
            private int approved;
            private int pending;
            private int disapproved;

            public int getTotal() {
                return total;
            }

            public int getApproved() {
                return approved;
            }

            public int getPending() {
                return pending;
            }

            public int getDisapproved() {
                return disapproved;
            }
        }

        public static class AllLeaveBean implements Parcelable {
            private int id;
            private String start_date;
            private String end_date;
            private String leave_reason;
            private String classroom_name;
            private String comment;
            private String created_at;
            /**
             * days and is_approve are taken as the server gives them. Nothing here works them out
             * from start_date and end_date.
             */
            private int days;
            private int is_approve;

            public int getId() {
                return id;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getComment() {
                return comment;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getDays() {
                return days;
            }

            public int getIs_approve() {
                return is_approve;
            }

            /**
             * Reads the fields in the exact order that writeToParcel writes them: one int, six
             * strings, then two ints. A parcel carries no field names, so reordering either side
             * shifts every later value. For example, dropping the write of start_date would make
             * start_date read end_date's text, end_date read leave_reason, and so on down the
             * list.
             */
            protected AllLeaveBean(Parcel in) {
                id = in.readInt();
                start_date = in.readString();
                end_date = in.readString();
                leave_reason = in.readString();
                classroom_name = in.readString();
                comment = in.readString();
                created_at = in.readString();
                days = in.readInt();
                is_approve = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null string is written as a null marker and reads back as null, so texts
                // absent from the reply survive the trip.
                dest.writeInt(id);
                dest.writeString(start_date);
                dest.writeString(end_date);
                dest.writeString(leave_reason);
                dest.writeString(classroom_name);
                dest.writeString(comment);
                dest.writeString(created_at);
                dest.writeInt(days);
                dest.writeInt(is_approve);
            }

            @Override
            public int describeContents() {
                // Returns 0 because only ints and strings are written.
                return 0;
            }

            /**
             * Builds each leave through the Parcel constructor, and newArray gives the platform
             * typed arrays of leaves.
             */
            public static final Creator<AllLeaveBean> CREATOR = new Creator<AllLeaveBean>() {
                @Override
                public AllLeaveBean createFromParcel(Parcel in) {
                    return new AllLeaveBean(in);
                }

                @Override
                public AllLeaveBean[] newArray(int size) {
                    return new AllLeaveBean[size];
                }
            };
        }
    }
}
