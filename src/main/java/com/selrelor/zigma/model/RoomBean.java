/*
 * Describes one room, with a name, an id, a creation time, a default-room flag and the ThingBean
 * list in it, and flattens it to an Android Parcel. It has no superclass part, so its Parcel data
 * starts directly with the room name. ResponseQueryRoom writes and reads a list of these through
 * writeTypedList and RoomBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoomBean implements Parcelable{
    public RoomBean() {
    }

    private String Room_Name;
    /**
     * Stored as an int; this class never converts or checks it.
     */
    private int Create_Time;
    private boolean Default_Room;
    private String Room_Id;
    private List<ThingBean> Thing;

    public int getCreate_Time() {
        return Create_Time;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getRoom_Name() {
        return Room_Name;
    }

    public List<ThingBean> getThing() {
        return Thing;
    }

    public boolean isDefault_Room() {
        return Default_Room;
    }

    public void setCreate_Time(int Create_Time) {
        this.Create_Time = Create_Time;
    }

    public void setDefault_Room(boolean Default_Room) {
        this.Default_Room = Default_Room;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setRoom_Name(String Room_Name) {
        this.Room_Name = Room_Name;
    }

    public void setThing(List<ThingBean> Thing) {
        this.Thing = Thing;
    }

    @Override
    public String toString() {
        // Builds a readable dump that includes the ThingBean list through that list's own
        // toString.
        return "RoomBean{" +
                "Room_Name='" + Room_Name + '\'' +
                ", Create_Time=" + Create_Time +
                ", Default_Room=" + Default_Room +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing=" + Thing +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Room_Name);
        dest.writeInt(this.Create_Time);
        // The flag is stored as a byte, 1 for true and 0 for false, and is read back as true for
        // any nonzero byte.
        dest.writeByte(this.Default_Room ? (byte) 1 : (byte) 0);
        dest.writeString(this.Room_Id);
        dest.writeTypedList(this.Thing);
    }

    protected RoomBean(Parcel in) {
        this.Room_Name = in.readString();
        this.Create_Time = in.readInt();
        this.Default_Room = in.readByte() != 0;
        this.Room_Id = in.readString();
        // Read last because the list was written last; ThingBean.CREATOR builds each entry, and a
        // null list comes back null.
        this.Thing = in.createTypedArrayList(ThingBean.CREATOR);
    }

    public static final Parcelable.Creator<RoomBean> CREATOR = new Parcelable.Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel source) {
            return new RoomBean(source);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };
}
