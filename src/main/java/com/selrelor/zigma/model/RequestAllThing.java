/*
 * Wraps one family identifier in a request that Android can flatten into a Parcel and rebuild. The
 * base request is written first and Family_Id last, and the protected constructor reads in that
 * same order, so any new field needs matching write and read positions.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestAllThing extends BaseLambdaRequest {

    private String Family_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "RequestAllThing{" +
                "Family_Id='" + Family_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    public RequestAllThing() {
    }

    protected RequestAllThing(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * parcel.
     */
    public static final Creator<RequestAllThing> CREATOR = new Creator<RequestAllThing>() {
        @Override
        public RequestAllThing createFromParcel(Parcel source) {
            return new RequestAllThing(source);
        }

        @Override
        public RequestAllThing[] newArray(int size) {
            return new RequestAllThing[size];
        }
    };
}
