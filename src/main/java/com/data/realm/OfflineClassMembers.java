package com.data.realm;

import com.fensaro.classroom.model.RealmMemberModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model of a classroom's member list (the answer of the member list request, kept by
 * DatabaseUtils.addClassRecord for the class_id it names): the members and the class's settings
 * for showing them. The field names are the JSON keys.
 */
public class OfflineClassMembers extends RealmObject {

    private String class_id;
    private int is_setting;
    private int is_view_mobile;
    private RealmList<RealmMemberModel> member;

    public int getIsSetting() {
        return is_setting;
    }

    public int getIsViewMobile() {
        return is_view_mobile;
    }

    public RealmList<RealmMemberModel> getMembers() {
        return member;
    }
}
