/*
 * Holds a response that gives a family id and its list of rooms, on top of the base response
 * fields. The object is carried in a Parcel: the parent's data first, then Family_Id, then the
 * rooms as a typed list. The protected constructor reads them in that order and rebuilds each room
 * with RoomBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseAllThing extends BaseLambdaResponse {

    private String Family_Id;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here.
     */
    private List<RoomBean> Room;

    public ResponseAllThing() {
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
        return "ResponseAllThing{" +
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
        // Only the count and each room's own fields are written, with no class names. A null list
        // becomes a count of -1.
        dest.writeTypedList(this.Room);
    }


    protected ResponseAllThing(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // A count of -1 gives null back, while an empty list gives an empty ArrayList.
        this.Room = in.createTypedArrayList(RoomBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseAllThing> CREATOR = new Parcelable.Creator<ResponseAllThing>() {
        @Override
        public ResponseAllThing createFromParcel(Parcel source) {
            return new ResponseAllThing(source);
        }

        @Override
        public ResponseAllThing[] newArray(int size) {
            return new ResponseAllThing[size];
        }
    };
}
