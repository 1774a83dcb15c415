/*
 * Holds one device, named by Thing_Name, together with a family id, a room id and a flag marking
 * it as commonly used. It extends BaseLambdaRequest and parcels the base fields first, then the
 * three strings and the flag in a fixed order that the Parcel constructor follows.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestAddThingByRoom extends BaseLambdaRequest {

    /**
     * Family_Id :
     * Room_Id :
     * Thing_Name :
     * Is_CommonlyUsed_Thing : true
     */

    private String Family_Id;
    private String Room_Id;
    private String Thing_Name;
    private boolean Is_CommonlyUsed_Thing;

    public RequestAddThingByRoom() {
    }

    /**
     * Reads Family_Id, Room_Id and Thing_Name, then the flag byte, exactly as writeToParcel writes
     * them after the base fields.
     */
    protected RequestAddThingByRoom(Parcel in) {
        super(in);
        Family_Id = in.readString();
        Room_Id = in.readString();
        Thing_Name = in.readString();
        // A byte of 1 means true, and any other non-zero value is also read as true.
        Is_CommonlyUsed_Thing = in.readByte() != 0;
    }

    /**
     * Android calls this Creator to rebuild the request from a Parcel.
     */
    public static final Parcelable.Creator<RequestAddThingByRoom> CREATOR = new Parcelable.Creator<RequestAddThingByRoom>() {
        @Override
        public RequestAddThingByRoom createFromParcel(Parcel in) {
            return new RequestAddThingByRoom(in);
        }

        @Override
        public RequestAddThingByRoom[] newArray(int size) {
            return new RequestAddThingByRoom[size];
        }
    };

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public boolean isIs_CommonlyUsed_Thing() {
        return Is_CommonlyUsed_Thing;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setIs_CommonlyUsed_Thing(boolean Is_CommonlyUsed_Thing) {
        this.Is_CommonlyUsed_Thing = Is_CommonlyUsed_Thing;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    @Override
    public String toString() {
        return "RequestAddThingByRoom{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing_Name='" + Thing_Name + '\'' +
                ", Is_CommonlyUsed_Thing=" + Is_CommonlyUsed_Thing +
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
        dest.writeString(Room_Id);
        dest.writeString(Thing_Name);
        dest.writeByte((byte) (Is_CommonlyUsed_Thing ? 1 : 0));
    }
}
