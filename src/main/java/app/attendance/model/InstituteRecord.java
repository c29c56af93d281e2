/*
 * Realm record of institute details with plain getters and setters, plus the classroom lists of
 * the classroom list answer. The fields are package-private, so code in this package can also
 * reach them directly. id and the two classroom lists can only be read here, and i_id has no
 * accessor at all.
 */
package app.attendance.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class InstituteRecord extends RealmObject {
    String loginName;

    /**
     * Has a getter but no setter in this class, unlike loginName, code, address, phone, email,
     * type, count, flags, status, deptName, yearName, city and region.
     */
    int id;
    String code;
    String address;
    String phone;
    String email;
    int type;
    int count;
    int flags;
    int status;
    String deptName;
    String yearName;
    String city;
    String region;

    /**
     * The institute and the classrooms of the classroom list answer (/api/get_class_rooms) it is
     * stored from; the field names are the answer's JSON keys.
     */
    String i_id;
    RealmList<RecordDetail> created_class;
    RealmList<RecordEntry> joined_class;

    /**
     * Returns the stored created_class list; this class has no setter for it.
     */
    public RealmList<RecordDetail> getRecordDetails() {
        return created_class;
    }

    /**
     * Returns the stored joined_class list; like created_class, it can be read but not set here.
     */
    public RealmList<RecordEntry> getRecordEntries() {
        return joined_class;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getEmail() {
        return email;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getYearName() {
        return yearName;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCode() {
        return code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStatus() {
        return status;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }
}
