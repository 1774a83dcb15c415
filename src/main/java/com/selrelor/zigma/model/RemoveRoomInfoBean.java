/*
 * Holds two string ids, Remove_Family_Id and Remove_Room_Id, and carries them in a Parcel.
 * writeToParcel and the Parcel constructor both handle the family id first.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoveRoomInfoBean implements Parcelable {

    /**
     * Remove_Family_Id :
     * Remove_Room_Id :
     */

    private String Remove_Family_Id;
    private String Remove_Room_Id;

    public RemoveRoomInfoBean() {
    }

    /**
     * Reads the family id before the room id, matching writeToParcel. Reversing the order on
     * either side would swap the two ids without raising any error.
     */
    protected RemoveRoomInfoBean(Parcel in) {
        Remove_Family_Id = in.readString();
        Remove_Room_Id = in.readString();
    }

    /**
     * Android uses this Creator to rebuild the bean from a Parcel.
     */
    public static final Creator<RemoveRoomInfoBean> CREATOR = new Creator<RemoveRoomInfoBean>() {
        @Override
        public RemoveRoomInfoBean createFromParcel(Parcel in) {
            return new RemoveRoomInfoBean(in);
        }

        @Override
        public RemoveRoomInfoBean[] newArray(int size) {
            return new RemoveRoomInfoBean[size];
        }
    };

    public String getRemove_Family_Id() {
        return Remove_Family_Id;
    }

    public String getRemove_Room_Id() {
        return Remove_Room_Id;
    }

    public void setRemove_Family_Id(String Remove_Family_Id) {
        this.Remove_Family_Id = Remove_Family_Id;
    }

    public void setRemove_Room_Id(String Remove_Room_Id) {
        this.Remove_Room_Id = Remove_Room_Id;
    }

    @Override
    public String toString() {
        return "RemoveRoomInfoBean{" +
                "Remove_Family_Id='" + Remove_Family_Id + '\'' +
                ", Remove_Room_Id='" + Remove_Room_Id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Remove_Family_Id);
        dest.writeString(Remove_Room_Id);
    }
}
