/*
 * Holds two string identifiers and one boolean flag, with getters and setters, and moves them
 * between Android components inside a Parcel. writeToParcel writes the three fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRoomInfoBean implements Parcelable {
    private String Add_Family_Id;
    private String Add_Room_Id;
    /**
     * Travels through a Parcel as a single byte rather than as a boolean call, so both sides must
     * treat it as a byte.
     */
    private boolean Add_Is_CommonlyUsed_Thing;

    public String getAdd_Family_Id() {
        return Add_Family_Id;
    }

    public void setAdd_Family_Id(String add_Family_Id) {
        this.Add_Family_Id = add_Family_Id;
    }

    public String getAdd_Room_Id() {
        return Add_Room_Id;
    }

    public void setAdd_Room_Id(String add_Room_Id) {
        this.Add_Room_Id = add_Room_Id;
    }

    public boolean isAdd_Is_CommonlyUsed_Thing() {
        return Add_Is_CommonlyUsed_Thing;
    }

    public void setAdd_Is_CommonlyUsed_Thing(boolean add_Is_CommonlyUsed_Thing) {
        this.Add_Is_CommonlyUsed_Thing = add_Is_CommonlyUsed_Thing;
    }

    @Override
    public String toString() {
        // The two strings are wrapped in single quotes and the boolean is not, so a null id prints
        // as Add_Family_Id='null'.
        return "AddRoomInfoBean{" +
                "Add_Family_Id='" + Add_Family_Id + '\'' +
                ", Add_Room_Id='" + Add_Room_Id + '\'' +
                ", Add_Is_CommonlyUsed_Thing=" + Add_Is_CommonlyUsed_Thing +
                '}';
    }

    /**
     * 构造函数
     */
    public AddRoomInfoBean() {}

    // 实现Parcelable接口
    @Override
    public int describeContents() {
        // Zero means the written contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read family id, room id, then
        // the flag byte in this same sequence, or the values shift into the wrong fields.
        dest.writeString(this.Add_Family_Id);
        dest.writeString(this.Add_Room_Id);
        // true is written as 1 and false as 0.
        dest.writeByte(this.Add_Is_CommonlyUsed_Thing ? (byte) 1 : (byte) 0);
    }

    protected AddRoomInfoBean(Parcel in) {
        this.Add_Family_Id = in.readString();
        this.Add_Room_Id = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true.
        this.Add_Is_CommonlyUsed_Thing = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild single instances and typed
     * arrays of this class from a Parcel.
     */
    public static final Creator<AddRoomInfoBean> CREATOR = new Creator<AddRoomInfoBean>() {
        @Override
        public AddRoomInfoBean createFromParcel(Parcel source) {
            return new AddRoomInfoBean(source);
        }

        @Override
        public AddRoomInfoBean[] newArray(int size) {
            return new AddRoomInfoBean[size];
        }
    };
}
