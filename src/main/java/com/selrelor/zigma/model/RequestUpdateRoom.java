/*
 * Holds the data for a room update: a room id on top of the fields inherited from the add-room
 * request, and it can travel between Android components as a Parcel. writeToParcel lets the parent
 * write its fields first and then adds the id. The Parcel constructor reads them back in that same
 * order, so the two methods must change together.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpdateRoom extends RequestAddNewRoom {
    private String Room_Id;

    public String getRoom_Id() {
        return Room_Id;
    }

    public void setRoom_Id(String room_Id) {
        this.Room_Id = room_Id;
    }

    @Override
    public String toString() {
        // The parent's text is appended right after the quoted id, inside these braces, with no
        // separator between them.
        return "RequestUpdateRoom{" +
                "Room_Id='" + Room_Id + '\'' +
                super.toString() +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Room_Id);
    }

    public RequestUpdateRoom() {
        super();
    }

    protected RequestUpdateRoom(Parcel in) {
        super(in);
        // The id is read last because writeToParcel writes it after the parent's fields; reading
        // it any earlier would shift every value by one.
        this.Room_Id = in.readString();
    }

    /**
     * Parcel uses this CREATOR to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<RequestUpdateRoom> CREATOR = new Parcelable.Creator<RequestUpdateRoom>() {
        @Override
        public RequestUpdateRoom createFromParcel(Parcel source) {
            return new RequestUpdateRoom(source);
        }

        @Override
        public RequestUpdateRoom[] newArray(int size) {
            return new RequestUpdateRoom[size];
        }
    };
}
