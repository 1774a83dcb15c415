/*
 * Request body naming a family and a room, layered on the BaseLambdaRequest fields and made
 * Parcelable. writeToParcel appends Family_Id then Room_Id after the base data, and the Parcel
 * constructor reads them back in that exact order. CREATOR is the entry point Android uses to
 * rebuild the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestRoomDevice extends BaseLambdaRequest {

    private String Family_Id;
    private String Room_Id;

    public RequestRoomDevice() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    @Override
    public String toString() {
        // Lists only this class's two ids and leaves the base-class fields out of the text.
        return "RequestRoomDevice{" +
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


    /**
     * Both values are plain strings, so swapping the two reads would put the room id into
     * Family_Id without any error.
     */
    protected RequestRoomDevice(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestRoomDevice> CREATOR = new Parcelable.Creator<RequestRoomDevice>() {
        @Override
        public RequestRoomDevice createFromParcel(Parcel source) {
            return new RequestRoomDevice(source);
        }

        @Override
        public RequestRoomDevice[] newArray(int size) {
            return new RequestRoomDevice[size];
        }
    };
}
