/*
 * Pairs a family identifier with an Auto_Id as a parcelable request. Serialization is positional:
 * writeToParcel writes the base request's data, then Family_Id, then Auto_Id, and the Parcel
 * constructor reads them in exactly that sequence. Swapping the two string writes without swapping
 * the reads would load each value into the other field.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestAutoInfo extends BaseLambdaRequest {

    private String Family_Id;
    private String Auto_Id;

    public String getAuto_Id() {
        return Auto_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "RequestAutoInfo{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Auto_Id='" + Auto_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Auto_Id);
    }

    public RequestAutoInfo() {
    }

    protected RequestAutoInfo(Parcel in) {
        super(in);
        // Family_Id is read before Auto_Id, matching writeToParcel; both are plain strings, so
        // nothing flags a mismatch.
        this.Family_Id = in.readString();
        this.Auto_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestAutoInfo> CREATOR = new Creator<RequestAutoInfo>() {
        @Override
        public RequestAutoInfo createFromParcel(Parcel source) {
            return new RequestAutoInfo(source);
        }

        @Override
        public RequestAutoInfo[] newArray(int size) {
            return new RequestAutoInfo[size];
        }
    };
}
