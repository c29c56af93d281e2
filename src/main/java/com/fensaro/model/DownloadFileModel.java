/*
 * Describes one attachment so that it can be passed between screens inside a Parcel. All fields
 * are final and set once, either by a constructor or when the object is rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must keep exactly the same field order, or every value
 * after the first mismatch lands in the wrong field.
 */
package com.fensaro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attachment the viewers open: its file name, local path (may be empty), type (the
 * extension), url, and whether it is secure (1: shown only inside the app). Handed between
 * screens in the "attachmentdata" list.
 */
public class DownloadFileModel implements Parcelable {

    private final String fileName;
    private final String localPath;
    private final String fileType;
    private final String filePath;
    private final int secure;

    /**
     * The four-argument form passes 0 for secure, so the attachment is not marked secure.
     */
    public DownloadFileModel(String fileName, String localPath, String fileType, String filePath) {
        this(fileName, localPath, fileType, filePath, 0);
    }

    public DownloadFileModel(String fileName, String localPath, String fileType, String filePath, int secure) {
        this.fileName = fileName;
        this.localPath = localPath;
        this.fileType = fileType;
        this.filePath = filePath;
        this.secure = secure;
    }

    /**
     * Reads four strings and then the int, in the same order writeToParcel writes them; moving a
     * line in only one of the two methods shifts every later value into the wrong field.
     */
    protected DownloadFileModel(Parcel in) {
        fileName = in.readString();
        localPath = in.readString();
        fileType = in.readString();
        filePath = in.readString();
        secure = in.readInt();
    }

    /**
     * The framework uses this CREATOR to rebuild each item when the list is read back from a
     * Parcel; newArray only sizes an empty array and creates no items.
     */
    public static final Creator<DownloadFileModel> CREATOR = new Creator<DownloadFileModel>() {
        @Override
        public DownloadFileModel createFromParcel(Parcel in) {
            return new DownloadFileModel(in);
        }

        @Override
        public DownloadFileModel[] newArray(int size) {
            return new DownloadFileModel[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getSecure() {
        return secure;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(localPath);
        dest.writeString(fileType);
        dest.writeString(filePath);
        dest.writeInt(secure);
    }
}
