/*
 * Holds a Delete_Identity_Id and a Thing_Name on top of the base request and moves them through an
 * Android Parcel. The base request's data comes first, then Delete_Identity_Id, then Thing_Name,
 * and the protected constructor mirrors that order. There is no toString override, so the
 * inherited one is used.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestDeleteContact extends BaseLambdaRequest {

    private String Delete_Identity_Id;
    private String Thing_Name;

    public String getDelete_Identity_Id() {
        return Delete_Identity_Id;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setDelete_Identity_Id(String Delete_Identity_Id) {
        this.Delete_Identity_Id = Delete_Identity_Id;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Delete_Identity_Id);
        dest.writeString(this.Thing_Name);
    }

    public RequestDeleteContact() {
    }

    protected RequestDeleteContact(Parcel in) {
        super(in);
        // Reads in write order; both fields are strings, so reading them swapped would raise no
        // error.
        this.Delete_Identity_Id = in.readString();
        this.Thing_Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteContact> CREATOR = new Creator<RequestDeleteContact>() {
        @Override
        public RequestDeleteContact createFromParcel(Parcel source) {
            return new RequestDeleteContact(source);
        }

        @Override
        public RequestDeleteContact[] newArray(int size) {
            return new RequestDeleteContact[size];
        }
    };
}
