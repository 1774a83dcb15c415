/*
 * Describes one scheduled item: an id, an on/off string, a repeat count and flag, an hour and a
 * minute, a start-time string, container and room references, a nested ThingShadowBean, an image
 * number and three more strings. It lets that item cross component boundaries as a Parcel.
 * writeToParcel and the protected Parcel constructor form a pair that moves fifteen values in one
 * fixed order. Strings use writeString/readString, ints use writeInt/readInt, and the nested
 * object uses writeParcelable/readParcelable. CREATOR is the entry point through which the
 * framework calls that constructor, and toString renders every field as text.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoBean implements Parcelable {
    private String Auto_Id;
    private String Auto_OnOff;
    private int Repeat_Times;
    private String Repeat_Flag;
    /**
     * These are plain ints with no range check, so any value set here, such as 25 or -1, is
     * written and read back unchanged.
     */
    private int Auto_Hour;
    private int Auto_Minute;
    private String Start_Time;
    private String Container_Type;
    private String Container_Id;
    private String Room_Id;
    /**
     * A nested Parcelable that may be null; a null value is written as a null marker and read back
     * as null.
     */
    private ThingShadowBean Thing_Shadow;
    private int Scene_Image_Number;
    private String Scene_Name;
    private String Thing_Nick_Name;
    private String Room_Name;

    public String getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(String auto_Id) {
        this.Auto_Id = auto_Id;
    }

    public String getAuto_OnOff() {
        return Auto_OnOff;
    }

    public void setAuto_OnOff(String auto_OnOff) {
        this.Auto_OnOff = auto_OnOff;
    }

    public int getRepeat_Times() {
        return Repeat_Times;
    }

    public void setRepeat_Times(int repeat_Times) {
        this.Repeat_Times = repeat_Times;
    }

    public String getRepeat_Flag() {
        return Repeat_Flag;
    }

    public void setRepeat_Flag(String repeat_Flag) {
        this.Repeat_Flag = repeat_Flag;
    }

    public int getAuto_Hour() {
        return Auto_Hour;
    }

    public void setAuto_Hour(int auto_Hour) {
        this.Auto_Hour = auto_Hour;
    }

    public int getAuto_Minute() {
        return Auto_Minute;
    }

    public void setAuto_Minute(int auto_Minute) {
        this.Auto_Minute = auto_Minute;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_Time) {
        this.Start_Time = start_Time;
    }

    public String getContainer_Type() {
        return Container_Type;
    }

    public void setContainer_Type(String container_Type) {
        this.Container_Type = container_Type;
    }

    public String getContainer_Id() {
        return Container_Id;
    }

    public void setContainer_Id(String container_Id) {
        this.Container_Id = container_Id;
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

    public int getScene_Image_Number() {
        return Scene_Image_Number;
    }

    public void setScene_Image_Number(int scene_Image_Number) {
        this.Scene_Image_Number = scene_Image_Number;
    }

    public String getScene_Name() {
        return Scene_Name;
    }

    public void setScene_Name(String scene_Name) {
        this.Scene_Name = scene_Name;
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not. Thing_Shadow is appended through
        // its own toString, or as the text null when the field is unset.
        return "AutoBean{" +
                "Auto_Id='" + Auto_Id + '\'' +
                ", Auto_OnOff='" + Auto_OnOff + '\'' +
                ", Repeat_Times=" + Repeat_Times +
                ", Repeat_Flag='" + Repeat_Flag + '\'' +
                ", Auto_Hour=" + Auto_Hour +
                ", Auto_Minute=" + Auto_Minute +
                ", Start_Time='" + Start_Time + '\'' +
                ", Container_Type='" + Container_Type + '\'' +
                ", Container_Id='" + Container_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing_Shadow=" + Thing_Shadow +
                ", Scene_Image_Number=" + Scene_Image_Number +
                ", Scene_Name='" + Scene_Name + '\'' +
                ", Thing_Nick_Name='" + Thing_Nick_Name + '\'' +
                ", Room_Name='" + Room_Name + '\'' +
                '}';
    }

    /**
     * 构造函数
     */
    public AutoBean() {}

    // 实现Parcelable接口
    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen writes in this exact sequence define the layout the Parcel constructor reads.
        // Changing a type or position here without the matching change there misaligns every later
        // field.
        dest.writeString(this.Auto_Id);
        dest.writeString(this.Auto_OnOff);
        dest.writeInt(this.Repeat_Times);
        dest.writeString(this.Repeat_Flag);
        // Hour and minute go out as two separate ints right after Repeat_Flag. For example, 7 and
        // 45 are written as 7 then 45 and must be read back in that position.
        dest.writeInt(this.Auto_Hour);
        dest.writeInt(this.Auto_Minute);
        dest.writeString(this.Start_Time);
        dest.writeString(this.Container_Type);
        dest.writeString(this.Container_Id);
        dest.writeString(this.Room_Id);
        // Forwards the caller's flags so the nested object is written under the same flags as this
        // one.
        dest.writeParcelable(this.Thing_Shadow, flags);
        dest.writeInt(this.Scene_Image_Number);
        dest.writeString(this.Scene_Name);
        dest.writeString(this.Thing_Nick_Name);
        dest.writeString(this.Room_Name);
    }

    /**
     * Each read must match the type and position of the corresponding write. Reading an int where
     * a string was written would shift every value after it.
     */
    protected AutoBean(Parcel in) {
        this.Auto_Id = in.readString();
        this.Auto_OnOff = in.readString();
        this.Repeat_Times = in.readInt();
        this.Repeat_Flag = in.readString();
        this.Auto_Hour = in.readInt();
        this.Auto_Minute = in.readInt();
        this.Start_Time = in.readString();
        this.Container_Type = in.readString();
        this.Container_Id = in.readString();
        this.Room_Id = in.readString();
        // The ThingShadowBean class loader is passed so the framework can locate that class's
        // CREATOR for the nested object.
        this.Thing_Shadow = in.readParcelable(ThingShadowBean.class.getClassLoader());
        this.Scene_Image_Number = in.readInt();
        this.Scene_Name = in.readString();
        this.Thing_Nick_Name = in.readString();
        this.Room_Name = in.readString();
    }

    /**
     * Android reads this public static field by name to rebuild instances and arrays of this class
     * from a Parcel.
     */
    public static final Creator<AutoBean> CREATOR = new Creator<AutoBean>() {
        @Override
        public AutoBean createFromParcel(Parcel source) {
            return new AutoBean(source);
        }

        @Override
        public AutoBean[] newArray(int size) {
            return new AutoBean[size];
        }
    };
}
