/*
 * Holds a Family_Id and a Room_Id as a parcelable request. The parcel carries the base request's
 * data, then Family_Id, then Room_Id, and the protected constructor reads them back in that order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestDeleteRoom extends BaseLambdaRequest {

    private String Family_Id;
    private String Room_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    @Override
    public String toString() {
        // The base class's toString text is inserted right after the opening brace. With ids f1
        // and r1 the result is RequestDeleteRoom{ followed by that text, then Family_Id='f1',
        // Room_Id='r1'}.
        return "RequestDeleteRoom{" +
                super.toString() +
                "Family_Id='" + Family_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
    }

    public RequestDeleteRoom() {
    }

    protected RequestDeleteRoom(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // Family_Id is read before Room_Id, as written.
        this.Room_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteRoom> CREATOR = new Creator<RequestDeleteRoom>() {
        @Override
        public RequestDeleteRoom createFromParcel(Parcel source) {
            return new RequestDeleteRoom(source);
        }

        @Override
        public RequestDeleteRoom[] newArray(int size) {
            return new RequestDeleteRoom[size];
        }
    };
}
