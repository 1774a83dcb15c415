/*
 * Holds one Family_Id as a parcelable request. Its parcel layout is the base request's data
 * followed by Family_Id, written by writeToParcel and read back in the same sequence by the
 * protected constructor.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestDeleteFamily extends BaseLambdaRequest {

    private String Family_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "RequestDeleteFamily{" +
                "Family_Id='" + Family_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    public RequestDeleteFamily() {
    }

    protected RequestDeleteFamily(Parcel in) {
        super(in);
        // Read only after super(in) has consumed the base part; a null Family_Id written out comes
        // back as null.
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteFamily> CREATOR = new Creator<RequestDeleteFamily>() {
        @Override
        public RequestDeleteFamily createFromParcel(Parcel source) {
            return new RequestDeleteFamily(source);
        }

        @Override
        public RequestDeleteFamily[] newArray(int size) {
            return new RequestDeleteFamily[size];
        }
    };
}
