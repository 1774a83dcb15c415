/*
 * Holds a latest version string, a file size and an upgrade address alongside the
 * BaseLambdaResponse fields, and moves them through an Android Parcel. writeToParcel writes the
 * superclass part, then version, size and address, and the Parcel constructor reads them back in
 * exactly that order. The int must stay between the two strings on both sides.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultGetLatestVersion extends BaseLambdaResponse implements Parcelable{

    private String Latest_Version;
    /**
     * An int, so sizes can go only up to 2147483647; this class sets no unit for it.
     */
    private int File_Size;
    private String Upgrade_Url;

    /**
     * The no-argument constructor leaves every field at its default: null strings and a size of 0.
     */
    public ResultGetLatestVersion() {
    }


    public int getFile_Size() {
        return File_Size;
    }

    public String getLatest_Version() {
        return Latest_Version;
    }

    public String getUpgrade_Url() {
        return Upgrade_Url;
    }

    public void setFile_Size(int File_Size) {
        this.File_Size = File_Size;
    }

    public void setLatest_Version(String Latest_Version) {
        this.Latest_Version = Latest_Version;
    }

    public void setUpgrade_Url(String Upgrade_Url) {
        this.Upgrade_Url = Upgrade_Url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Latest_Version);
        dest.writeInt(this.File_Size);
        dest.writeString(this.Upgrade_Url);
    }

    protected ResultGetLatestVersion(Parcel in) {
        super(in);
        this.Latest_Version = in.readString();
        this.File_Size = in.readInt();
        this.Upgrade_Url = in.readString();
    }

    public static final Parcelable.Creator<ResultGetLatestVersion> CREATOR = new Parcelable.Creator<ResultGetLatestVersion>() {
        @Override
        public ResultGetLatestVersion createFromParcel(Parcel source) {
            return new ResultGetLatestVersion(source);
        }

        @Override
        public ResultGetLatestVersion[] newArray(int size) {
            return new ResultGetLatestVersion[size];
        }
    };
}
