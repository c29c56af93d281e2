package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's profile as the profile screens pass it on ("userDetails" extra), read by Gson: field
 * names are the JSON keys.
 */
public class UserProfile implements Parcelable {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    protected UserProfile(Parcel in) {
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public static class UserBean implements Parcelable {
        private int institute_user_id;
        private int role_id;

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public int getRole_id() {
            return role_id;
        }

        protected UserBean(Parcel in) {
            institute_user_id = in.readInt();
            role_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(institute_user_id);
            dest.writeInt(role_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
}
