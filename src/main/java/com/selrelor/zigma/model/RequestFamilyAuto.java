/*
 * Holds one Family_Id as a parcelable request. The base request's data is placed before it in the
 * parcel and read back by super(in) before Family_Id, so writeToParcel and the protected
 * constructor must keep that order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestFamilyAuto extends BaseLambdaRequest{

    private String Family_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        // Only Family_Id appears; base fields are left out of the text.
        return "RequestFamilyAuto{" +
                "Family_Id='" + Family_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    public RequestFamilyAuto() {
    }

    protected RequestFamilyAuto(Parcel in) {
        super(in);
        // Same position as in writeToParcel, right after the base fields.
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestFamilyAuto> CREATOR = new Creator<RequestFamilyAuto>() {
        @Override
        public RequestFamilyAuto createFromParcel(Parcel source) {
            return new RequestFamilyAuto(source);
        }

        @Override
        public RequestFamilyAuto[] newArray(int size) {
            return new RequestFamilyAuto[size];
        }
    };
}
