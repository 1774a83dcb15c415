/*
 * Smaller standalone Parcelable request holding only a thing name and an identity id, with no base
 * class. writeToParcel emits Thing_Name then Identity_Id, and the Parcel constructor reads them in
 * that order, which CREATOR relies on to restore the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpVersionV3 implements Parcelable {

    private String Thing_Name;
    private String Identity_Id;

    public RequestUpVersionV3() {
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public String getIdentity_Id() {
        return Identity_Id;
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
        dest.writeString(this.Thing_Name);
        dest.writeString(this.Identity_Id);
    }

    /**
     * Its parcel is two strings, so it is not interchangeable with RequestUpVersion's six-string
     * layout, even though the first two slots line up.
     */
    protected RequestUpVersionV3(Parcel in) {
        this.Thing_Name = in.readString();
        this.Identity_Id = in.readString();
    }

    public static final Creator<RequestUpVersionV3> CREATOR = new Creator<RequestUpVersionV3>() {
        @Override
        public RequestUpVersionV3 createFromParcel(Parcel source) {
            return new RequestUpVersionV3(source);
        }

        @Override
        public RequestUpVersionV3[] newArray(int size) {
            return new RequestUpVersionV3[size];
        }
    };
}
