/*
 * Names a family and a list of Auto_Id values as a parcelable request. After the base request's
 * data, writeToParcel writes Family_Id and then the list, and the protected constructor reads them
 * back in that order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

import java.util.List;

public class RequestDeleteAuto extends BaseLambdaRequest {

    private String Family_Id;
    private List<String> Auto_Id;

    public List<String> getAuto_Id() {
        return Auto_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setAuto_Id(List<String> Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "RequestDeleteAuto{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Auto_Id=" + Auto_Id +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        // writeStringList records the list size and then each string; a null list is stored so
        // that createStringArrayList reads it back as null, and an empty list comes back empty.
        dest.writeStringList(this.Auto_Id);
    }

    public RequestDeleteAuto() {
    }

    protected RequestDeleteAuto(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // createStringArrayList builds a new ArrayList, so the rebuilt object does not share the
        // sender's list.
        this.Auto_Id = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteAuto> CREATOR = new Creator<RequestDeleteAuto>() {
        @Override
        public RequestDeleteAuto createFromParcel(Parcel source) {
            return new RequestDeleteAuto(source);
        }

        @Override
        public RequestDeleteAuto[] newArray(int size) {
            return new RequestDeleteAuto[size];
        }
    };
}
