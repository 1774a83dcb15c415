/*
 * Holds an Identity_Id and an App_Type and implements Parcelable itself, with no base class, so
 * its parcel contains only these two strings. writeToParcel writes Identity_Id and then App_Type,
 * and the protected constructor reads them in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestGetLatestVersion implements Parcelable{

    private String Identity_Id;
    private String App_Type;

    public String getApp_Type() {
        return App_Type;
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public void setApp_Type(String App_Type) {
        this.App_Type = App_Type;
    }

    public void setIdentity_Id(String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Identity_Id);
        dest.writeString(this.App_Type);
    }

    public RequestGetLatestVersion() {
    }

    protected RequestGetLatestVersion(Parcel in) {
        // There is no super(in): the parcel begins with Identity_Id.
        this.Identity_Id = in.readString();
        this.App_Type = in.readString();
    }

    /**
     * Android requires this field to be public, static and named CREATOR; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<RequestGetLatestVersion> CREATOR = new Parcelable.Creator<RequestGetLatestVersion>() {
        @Override
        public RequestGetLatestVersion createFromParcel(Parcel source) {
            return new RequestGetLatestVersion(source);
        }

        @Override
        public RequestGetLatestVersion[] newArray(int size) {
            return new RequestGetLatestVersion[size];
        }
    };
}
