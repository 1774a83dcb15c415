/*
 * Carries one action entry made of several strings, a nested ThingShadowBean, a boolean and an
 * int, and flattens it into an Android Parcel and back. writeToParcel appends the ten fields in
 * declaration order. The protected Parcel constructor, called by CREATOR.createFromParcel, reads
 * them in that identical order. Adding, removing or reordering a field means changing both methods
 * together.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoActionArrayBean implements Parcelable {
    private String Object_Type;
    private String Object_Id;
    private String Room_Id;
    /**
     * A nested Parcelable that may be null; writeParcelable then records a null marker, and
     * readParcelable returns null.
     */
    private ThingShadowBean Thing_Shadow;
    private String Action_Id;
    private String Thing_Nick_Name;
    private String Room_Name;
    /**
     * Stored in the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean Default_Room;
    private String Scene_Name;
    private int Scene_Image_Number;

    public String getObject_Type() {
        return Object_Type;
    }

    public void setObject_Type(String object_Type) {
        this.Object_Type = object_Type;
    }

    public String getObject_Id() {
        return Object_Id;
    }

    public void setObject_Id(String object_Id) {
        this.Object_Id = object_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public void setRoom_Id(String room_Id) {
        this.Room_Id = room_Id;
    }

    public ThingShadowBean getThing_Shadow() {
        return Thing_Shadow;
    }

    public void setThing_Shadow(ThingShadowBean thing_Shadow) {
        this.Thing_Shadow = thing_Shadow;
    }

    public String getAction_Id() {
        return Action_Id;
    }

    public void setAction_Id(String action_Id) {
        this.Action_Id = action_Id;
    }

    public String getThing_Nick_Name() {
        return Thing_Nick_Name;
    }

    public void setThing_Nick_Name(String thing_Nick_Name) {
        this.Thing_Nick_Name = thing_Nick_Name;
    }

    public String getRoom_Name() {
        return Room_Name;
    }

    public void setRoom_Name(String room_Name) {
        this.Room_Name = room_Name;
    }

    public boolean isDefault_Room() {
        return Default_Room;
    }

    public void setDefault_Room(boolean default_Room) {
        this.Default_Room = default_Room;
    }

    public String getScene_Name() {
        return Scene_Name;
    }

    public void setScene_Name(String scene_Name) {
        this.Scene_Name = scene_Name;
    }

    public int getScene_Image_Number() {
        return Scene_Image_Number;
    }

    public void setScene_Image_Number(int scene_Image_Number) {
        this.Scene_Image_Number = scene_Image_Number;
    }

    /**
     * 构造函数
     */
    public AutoActionArrayBean() {}


    // 实现Parcelable接口
    @Override
    public int describeContents() {
        // Zero: the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position of each write fixes where the constructor must read that value; strings,
        // the nested object, the byte and the int are interleaved here in declaration order.
        dest.writeString(this.Object_Type);
        dest.writeString(this.Object_Id);
        dest.writeString(this.Room_Id);
        // Passes the caller's flags along, so the nested object is written under the same flags as
        // this one.
        dest.writeParcelable(this.Thing_Shadow, flags);
        dest.writeString(this.Action_Id);
        dest.writeString(this.Thing_Nick_Name);
        dest.writeString(this.Room_Name);
        dest.writeByte(this.Default_Room ? (byte) 1 : (byte) 0);
        dest.writeString(this.Scene_Name);
        // Written last as a plain int, so the constructor must read it last with readInt.
        dest.writeInt(this.Scene_Image_Number);
    }

    protected AutoActionArrayBean(Parcel in) {
        this.Object_Type = in.readString();
        this.Object_Id = in.readString();
        this.Room_Id = in.readString();
        // The ThingShadowBean class loader is supplied so the framework can find that class's
        // CREATOR when it unmarshals the nested object.
        this.Thing_Shadow = in.readParcelable(ThingShadowBean.class.getClassLoader());
        this.Action_Id = in.readString();
        this.Thing_Nick_Name = in.readString();
        this.Room_Name = in.readString();
        // Any nonzero byte is read as true.
        this.Default_Room = in.readByte() != 0;
        this.Scene_Name = in.readString();
        this.Scene_Image_Number = in.readInt();
    }

    /**
     * Android finds this public static field by name and uses it to rebuild objects and arrays of
     * this type from a Parcel.
     */
    public static final Creator<AutoActionArrayBean> CREATOR = new Creator<AutoActionArrayBean>() {
        @Override
        public AutoActionArrayBean createFromParcel(Parcel source) {
            return new AutoActionArrayBean(source);
        }

        @Override
        public AutoActionArrayBean[] newArray(int size) {
            return new AutoActionArrayBean[size];
        }
    };
}
