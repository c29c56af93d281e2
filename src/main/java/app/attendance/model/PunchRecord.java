/*
 * Realm record of one attendance punch: institute id, login user id, user unique id and punch time
 * as Strings, plus an Integer id. The public accessors delegate to the matching *Value methods,
 * which read or write the fields directly. toString prints all five fields.
 */
package app.attendance.model;

import io.realm.RealmObject;

public class PunchRecord extends RealmObject{
    private String institute_id;
    private String login_user_id;
    private String punchTime;
    private String userUniqueId;

    public String getPunchTime() {
        return getPunchTimeValue();
    }

    /**
     * A boxed Integer, so it stays null until setId is called, and toString then prints id=null.
     */
    private Integer id;

    /**
     * Sets the four String fields to empty strings so that none of them is null on a fresh record;
     * id is left null.
     */
    public PunchRecord() {
        setUserUniqueIdValue("");
        setLoginUserIdValue("");
        setInstituteIdValue("");
        setPunchTimeValue("");
    }

    public String getUserUniqueId() {
        return getUserUniqueIdValue();
    }

    public void setPunchTime(String punchTime) {
        setPunchTimeValue(punchTime);
    }

    /**
     * Reads id directly, while the other public getters go through their *Value methods.
     */
    public Integer getRecordId() {
        return id;
    }

    public void setId(Integer id) {
        setRecordIdValue(id);
    }

    public void setInstituteId(String instituteId) {
        setInstituteIdValue(instituteId);
    }

    public void setLoginUserId(String loginUserId) {
        setLoginUserIdValue(loginUserId);
    }

    /**
     * The card number is stored as the user unique id.
     */
    public void setUserUniqueId(String cardNumber) {
        setUserUniqueIdValue(cardNumber);
    }

    @Override
    public String toString() {
        // Example: with id 7 and the other fields left at their constructor defaults, the result
        // is UserAttendanceObj{id=7, login_user_id='', institute_id='', user_unique_id='',
        // punch_time=''}.
        return "UserAttendanceObj{" +
                "id=" + getRecordId() +
                ", login_user_id='" + getLoginUserIdValue() + '\'' +
                ", institute_id='" + getInstituteIdValue() + '\'' +
                ", user_unique_id='" + getUserUniqueIdValue() + '\'' +
                ", punch_time='" + getPunchTimeValue() + '\'' +
                '}';
    }

    public String getPunchTimeValue() {
        return punchTime;
    }

    public void setPunchTimeValue(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setRecordIdValue(Integer recordId) {
        this.id = recordId;
    }

    public String getInstituteIdValue() {
        return institute_id;
    }

    public void setInstituteIdValue(String instituteId) {
        this.institute_id = instituteId;
    }

    public String getLoginUserIdValue() {
        return login_user_id;
    }

    public void setLoginUserIdValue(String loginUserId) {
        this.login_user_id = loginUserId;
    }

    public String getUserUniqueIdValue() {
        return userUniqueId;
    }

    public void setUserUniqueIdValue(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

}
