/*
 * Holds the faculty leave list reply: a status and message, then a DataBean with per-group
 * balances and every leave the faculty has filed. Gson fills all fields by reflection, so renaming
 * a field breaks its link to the JSON key. Each AllLeaveBean can also be flattened into an Android
 * Parcel and rebuilt through CREATOR, which calls the Parcel constructor. That constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of /api/faculty_leave/faculty_leave_list, read by Gson: field names are the JSON keys. is_approve 0 pending,
 * 1 approved, 2 rejected, 3 cancelled. A leave travels to the edit screen as a Parcelable extra.
 */
public class FacultyMyLeaveModel {
    /**
     * Left at 0 when the key is absent, since Gson only sets fields whose keys it finds.
     */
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
        /**
         * Either list stays null, not empty, when its key is missing from the JSON, so callers
         * must check before iterating.
         */
        private List<CountsBean> counts;
        private List<AllLeaveBean> all_leave;

        public List<CountsBean> getCounts() {
            return counts;
        }

        public List<AllLeaveBean> getAll_leave() {
            return all_leave;
        }

        /** One leave group's balance: its name and the leaves left. */
        public static class CountsBean {
            private String name;
            /**
             * Kept as a String exactly as the server sends it; code that does arithmetic on it
             * must parse it first.
             */
            private String total;

            public String getName() {
                return name;
            }

            public String getTotal() {
                return total;
            }
        }

        public static class AllLeaveBean implements Parcelable {
            private int id;
            private String random_no;
            private String start_date;
            private String end_date;
            /**
             * A float, so part-day leaves such as 0.5 keep their fraction. writeToParcel and the
             * Parcel constructor both use the float calls, and changing only one of them to
             * another width would shift every later read.
             */
            private float days;
            private String leave_reason;
            private String leave_reason_selected;
            private String comment;
            private String created_at;
            private String attachment;
            private String leave_group;
            private String type;
            private String partial_leave;
            private String updated_by;
            private String approved_date;
            private int is_approve;
            /**
             * Neither written by writeToParcel nor read by the Parcel constructor, so a bean
             * rebuilt from a Parcel holds null here.
             */
            private FacultyLeaveManagementModel.SandwitchLeaveDetailsBean sandwitch_leave_details;

            public int getId() {
                return id;
            }

            public String getRandom_no() {
                return random_no;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public float getDays() {
                return days;
            }

            public String getLeave_reason() {
                return leave_reason;
            }

            public String getLeave_reason_selected() {
                return leave_reason_selected;
            }

            public String getComment() {
                return comment;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAttachment() {
                return attachment;
            }

            public String getLeave_group() {
                return leave_group;
            }

            public String getType() {
                return type;
            }

            public String getPartial_leave() {
                return partial_leave;
            }

            public String getUpdated_by() {
                return updated_by;
            }

            public String getApproved_date() {
                return approved_date;
            }

            public int getIs_approve() {
                return is_approve;
            }

            /**
             * The only setter of the bean; it lets a list update one entry's state in place
             * without a new reply.
             */
            public void setIs_approve(int is_approve) {
                this.is_approve = is_approve;
            }

            public FacultyLeaveManagementModel.SandwitchLeaveDetailsBean getSandwitch_leave_details() {
                return sandwitch_leave_details;
            }

            /**
             * Reads the sixteen parcelled values in the same order writeToParcel wrote them: id,
             * thirteen strings with the days float between end_date and leave_reason, then
             * is_approve. A new field must be added at the same position in both methods.
             */
            protected AllLeaveBean(Parcel in) {
                id = in.readInt();
                random_no = in.readString();
                start_date = in.readString();
                end_date = in.readString();
                days = in.readFloat();
                leave_reason = in.readString();
                leave_reason_selected = in.readString();
                comment = in.readString();
                created_at = in.readString();
                attachment = in.readString();
                leave_group = in.readString();
                type = in.readString();
                partial_leave = in.readString();
                updated_by = in.readString();
                approved_date = in.readString();
                is_approve = in.readInt();
            }

            /**
             * Null strings pass through, since Parcel.writeString accepts null and readString
             * returns it as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(random_no);
                dest.writeString(start_date);
                dest.writeString(end_date);
                dest.writeFloat(days);
                dest.writeString(leave_reason);
                dest.writeString(leave_reason_selected);
                dest.writeString(comment);
                dest.writeString(created_at);
                dest.writeString(attachment);
                dest.writeString(leave_group);
                dest.writeString(type);
                dest.writeString(partial_leave);
                dest.writeString(updated_by);
                dest.writeString(approved_date);
                dest.writeInt(is_approve);
            }

            @Override
            public int describeContents() {
                // 0 because the bean holds no file descriptors.
                return 0;
            }

            /**
             * Android looks up this static field by name to rebuild the bean when the extra is
             * read back; newArray serves typed array reads.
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
