/*
 * Holds one family identifier as a parcelable request. writeToParcel writes the base request's
 * fields and then Family_Id, and the Parcel constructor reads them back in the same order, so the
 * two methods must change together whenever a field is added.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestAllScene extends BaseLambdaRequest {

    private String Family_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "RequestAllScene{" +
                "Family_Id='" + Family_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    public RequestAllScene() {
    }

    protected RequestAllScene(Parcel in) {
        super(in);
        // Read after super(in) so that the base fields are already consumed; a null written out
        // reads back as null.
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestAllScene> CREATOR = new Creator<RequestAllScene>() {
        @Override
        public RequestAllScene createFromParcel(Parcel source) {
            return new RequestAllScene(source);
        }

        @Override
        public RequestAllScene[] newArray(int size) {
            return new RequestAllScene[size];
        }
    };
}
