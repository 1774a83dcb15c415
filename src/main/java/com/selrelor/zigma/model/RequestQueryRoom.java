/*
 * Request body that adds one family id to the fields BaseLambdaRequest holds, and travels between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the base
 * fields first and the family id last, in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestQueryRoom extends BaseLambdaRequest {

    private String Family_Id;

    public RequestQueryRoom() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    /**
     * Calling super(in) first consumes the base fields, so the following readString lands on the
     * family id.
     */
    protected RequestQueryRoom(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestQueryRoom> CREATOR = new Parcelable.Creator<RequestQueryRoom>() {
        @Override
        public RequestQueryRoom createFromParcel(Parcel source) {
            return new RequestQueryRoom(source);
        }

        @Override
        public RequestQueryRoom[] newArray(int size) {
            return new RequestQueryRoom[size];
        }
    };
}
