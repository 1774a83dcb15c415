/*
 * Holds a family's id and its list of RoomBean entries alongside the fields BaseLambdaResponse
 * carries, and moves them through an Android Parcel. writeToParcel lets the superclass write
 * first, then the id, then the list, and the Parcel constructor reads in that same order. Any new
 * field must be added at the same position in both.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseQueryRoom extends BaseLambdaResponse implements Parcelable{

    private String Family_Id;
    private List<RoomBean> Room;
    public ResponseQueryRoom() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public List<RoomBean> getRoom() {
        return Room;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom(List<RoomBean> Room) {
        this.Room = Room;
    }

    @Override
    public String toString() {
        return "ResponseQueryRoom{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Room=" + Room +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the round trip.
        dest.writeTypedList(this.Room);
    }

    protected ResponseQueryRoom(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Room = in.createTypedArrayList(RoomBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseQueryRoom> CREATOR = new Parcelable.Creator<ResponseQueryRoom>() {
        @Override
        public ResponseQueryRoom createFromParcel(Parcel source) {
            return new ResponseQueryRoom(source);
        }

        @Override
        public ResponseQueryRoom[] newArray(int size) {
            return new ResponseQueryRoom[size];
        }
    };
}
