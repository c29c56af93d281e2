/*
 * Carries one titled list of people from an activity to a fragment through an Android Parcel.
 * writeToParcel flattens the title, the item count and then four strings per item, and CREATOR
 * rebuilds the group by reading them back in that same order; ChildItem is not Parcelable itself.
 */
package app.core.inbox.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the inbox's faculty/admin search (InboxSearchForFacultyAdminActivity): a title and its people, handed to
 * the tab's fragment in its arguments.
 */
public class ChildGroup implements Parcelable {
    private final String title;
    private final List<ChildItem> items;

    public ChildGroup(String title, List<ChildItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildItem> getItems() {
        return items;
    }

    /** One person: picture, name, the child's class and the child's name. */
    public static class ChildItem {
        private final String imageUrl;
        private final String userName;
        private final String className;
        private final String childName;

        public ChildItem(String imageUrl, String userName, String className, String childName) {
            this.imageUrl = imageUrl;
            this.userName = userName;
            this.className = className;
            this.childName = childName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getClassName() {
            return className;
        }

        public String getChildName() {
            return childName;
        }
    }

    /**
     * Nothing written holds a file descriptor, so there are no flags to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        // The count goes before the items so createFromParcel knows how many to read, and a null
        // list fails here on size(); two items write the title, 2, then eight strings.
        out.writeInt(items.size());
        for (ChildItem item : items) {
            out.writeString(item.imageUrl);
            out.writeString(item.userName);
            out.writeString(item.className);
            out.writeString(item.childName);
        }
    }

    /**
     * Reads exactly what writeToParcel wrote: title, count, then for each item image URL, user
     * name, class name and child name, which relies on Java evaluating the constructor's arguments
     * left to right.
     */
    public static final Creator<ChildGroup> CREATOR = new Creator<ChildGroup>() {
        @Override
        public ChildGroup createFromParcel(Parcel in) {
            String title = in.readString();
            int size = in.readInt();
            List<ChildItem> items = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                items.add(new ChildItem(in.readString(), in.readString(), in.readString(), in.readString()));
            }
            return new ChildGroup(title, items);
        }

        @Override
        public ChildGroup[] newArray(int size) {
            return new ChildGroup[size];
        }
    };
}
