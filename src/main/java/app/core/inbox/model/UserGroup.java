package app.core.inbox.model;

import java.util.List;

/**
 * One role's group of people in the inbox's student/parent search list (InboxSearchForStudentParentActivity).
 */
public class UserGroup {
    private final int id;
    private final String roleName;
    private final List<UserItem> userList;

    public UserGroup(int id, String roleName, List<UserItem> userList) {
        this.id = id;
        this.roleName = roleName;
        this.userList = userList;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<UserItem> getUserList() {
        return userList;
    }

    /** One person: picture, name, class or role, and the header (e.g. subject) rows are grouped under. */
    public static class UserItem {
        private final String imageUrl;
        private final String userName;
        private final String classRoleName;
        private final String headerName;

        public UserItem(String imageUrl, String userName, String classRoleName, String headerName) {
            this.imageUrl = imageUrl;
            this.userName = userName;
            this.classRoleName = classRoleName;
            this.headerName = headerName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getClassRoleName() {
            return classRoleName;
        }

        public String getHeaderName() {
            return headerName;
        }
    }
}
