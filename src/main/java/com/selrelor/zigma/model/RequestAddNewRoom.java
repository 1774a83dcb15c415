/*
 * Holds a room name and the id of the family it belongs to, and parcels both strings after the
 * BaseLambdaRequest fields. The Parcel constructor reads them back in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestAddNewRoom extends BaseLambdaRequest {

    /**
     * Family_Id : b8ce20325d8002185c9366d61294f6ea
     * Room_Name : PP
     */

    private String Family_Id;
    private String Room_Name;

    public RequestAddNewRoom() {
    }

    /**
     * Reads the base fields first through super, then Family_Id and Room_Name. Reading them in a
     * different order would swap the id and the name without any error.
     */
    protected RequestAddNewRoom(Parcel in) {
        super(in);
        Family_Id = in.readString();
        Room_Name = in.readString();
    }

    public static final Parcelable.Creator<RequestAddNewRoom> CREATOR = new Parcelable.Creator<RequestAddNewRoom>() {
        @Override
        public RequestAddNewRoom createFromParcel(Parcel in) {
            return new RequestAddNewRoom(in);
        }

        @Override
        public RequestAddNewRoom[] newArray(int size) {
            return new RequestAddNewRoom[size];
        }
    };

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Name() {
        return Room_Name;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom_Name(String Room_Name) {
        this.Room_Name = Room_Name;
    }

    @Override
    public String toString() {
        return "RequestAddNewRoom{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Room_Name='" + Room_Name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Family_Id);
        dest.writeString(Room_Name);
    }
}
