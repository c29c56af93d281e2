/*
 * Models the announcement list reply: a status, a list-level can_create flag and one
 * InstituteDetailsBean per announcement, holding its text, audio, media, institute list with
 * departments and roles, like and view counts and publish and delete details. InstituteDetailsBean
 * is Parcelable by turning itself into one JSON string with Gson and back, so a screen that
 * receives it gets a fresh copy, not the sender's object.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Reply of /api/announcement/announcement_list, read by Gson: field names are the JSON keys.
 */
public class AnnouncementListModel {
    private DataBean data;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private List<InstituteDetailsBean> institute_details;
        /**
         * A list-level flag; each InstituteDetailsBean carries its own can_create too, and the two
         * are read separately.
         */
        private int can_create;

        public List<InstituteDetailsBean> getInstitute_details() {
            return institute_details;
        }

        public int getCan_create() {
            return can_create;
        }

        /** Handed to the details and edit screens in an Intent, as its JSON. */
        public static class InstituteDetailsBean implements Parcelable {
            /**
             * Reads back what writeToParcel wrote: a single String, parsed by a fresh Gson into a
             * new bean. The two must stay in step; writing anything else to the parcel before or
             * after the JSON would make this read the wrong value.
             */
            public static final Creator<InstituteDetailsBean> CREATOR = new Creator<InstituteDetailsBean>() {
                @Override
                public InstituteDetailsBean createFromParcel(Parcel in) {
                    return new Gson().fromJson(in.readString(), InstituteDetailsBean.class);
                }

                @Override
                public InstituteDetailsBean[] newArray(int size) {
                    // Returns an array of nulls of the asked size, as Parcelable.Creator requires.
                    return new InstituteDetailsBean[size];
                }
            };

            /**
             * Counts such as likes, views, sms_count and user_count are held as Strings, so any
             * arithmetic on them needs parsing and a null check.
             */
            private int announcement_id;
            private String audio_name;
            private int can_create;
            private int del_flag;
            private String deleted_at;
            private String deleted_by;
            private String description;
            private String edited_at;
            private String edited_by;
            private List<InstituteListBean> institute_list;
            private int is_like;
            private String likes;
            private List<MediaBean> media;
            private String publish_date;
            /**
             * publish_later and send_sms are int flags beside the String publish_date and
             * publish_time; a missing key reads as 0.
             */
            private int publish_later;
            private String publish_time;
            private int send_sms;
            private String sms_count;
            private String user_count;
            private String user_name;
            private String views;

            public int getAnnouncement_id() {
                return announcement_id;
            }

            public String getAudio_name() {
                return audio_name;
            }

            public int getCan_create() {
                return can_create;
            }

            public int getDel_flag() {
                return del_flag;
            }

            public String getDeleted_at() {
                return deleted_at;
            }

            /**
             * These five setters (del_flag, deleted_at, deleted_by, is_like, likes) are the only
             * ways to change a bean after Gson builds it; their String types match
             * AnnouncementDeleteModel's data and AnnouncementLikeStatusModel's likes, so a listed
             * announcement can be updated in place without refetching the list.
             */
            public void setDel_flag(int del_flag) {
                this.del_flag = del_flag;
            }

            public void setDeleted_at(String deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setDeleted_by(String deleted_by) {
                this.deleted_by = deleted_by;
            }

            public String getDeleted_by() {
                return deleted_by;
            }

            public String getDescription() {
                return description;
            }

            public String getEdited_at() {
                return edited_at;
            }

            public String getEdited_by() {
                return edited_by;
            }

            public List<InstituteListBean> getInstitute_list() {
                return institute_list;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public List<MediaBean> getMedia() {
                return media;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public int getPublish_later() {
                return publish_later;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public int getSend_sms() {
                return send_sms;
            }

            public String getSms_count() {
                return sms_count;
            }

            public String getUser_count() {
                return user_count;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getViews() {
                return views;
            }

            @Override
            public int describeContents() {
                // Returns 0 because the parcel holds only a String, no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Serialises the whole bean, nested institute and media lists included, into one
                // JSON string. Gson skips static fields, so CREATOR is not written; since field
                // names are the keys, a renamed field still round-trips but no longer matches the
                // server's JSON.
                dest.writeString(new Gson().toJson(this));
            }

            /**
             * One institute of the announcement with its departments and roles; departments use
             * the key id, not department_id as in AnnouncementInstituteDataModel, so the two bean
             * types are not interchangeable.
             */
            public static class InstituteListBean {
                private List<DepartmentListBean> department_list;
                private int institute_id;
                private String name;
                private List<RolesBean> roles;

                public List<DepartmentListBean> getDepartment_list() {
                    return department_list;
                }

                public int getInstitute_id() {
                    return institute_id;
                }

                public String getName() {
                    return name;
                }

                public List<RolesBean> getRoles() {
                    return roles;
                }

                public static class DepartmentListBean {
                    private int id;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }

                /**
                 * Same three fields as AnnouncementInstituteDataModel's RolesBean but a separate
                 * class, so values must be copied field by field between them.
                 */
                public static class RolesBean {
                    private String name;
                    private int role_id;
                    private int subrole_id;

                    public String getName() {
                        return name;
                    }

                    public int getRole_id() {
                        return role_id;
                    }

                    public int getSubrole_id() {
                        return subrole_id;
                    }
                }
            }

            /**
             * attachment_id is an int while path and type are Strings; nothing here checks the
             * type value.
             */
            public static class MediaBean {
                private int attachment_id;
                private String path;
                private String type;

                public int getAttachment_id() {
                    return attachment_id;
                }

                public String getPath() {
                    return path;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
