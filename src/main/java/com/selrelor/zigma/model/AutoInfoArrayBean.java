/*
 * Holds one summary record and serializes it to and from an Android Parcel. The record has an id,
 * a name, an on/off string, a repeat count and flag, an effective window given as start and end
 * hour and minute, a condition-count string and two timezone offsets. Only strings and ints are
 * used, with no nested Parcelable, so no class loader is needed when reading. writeToParcel and
 * the protected Parcel constructor, invoked through CREATOR, must walk the twelve fields in the
 * same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoInfoArrayBean implements Parcelable {
    private String Auto_Id;
    private String Auto_Name;
    private String Auto_OnOff;
    private int Auto_Repeat_Times;
    private String Auto_Repeat_Flag;
    /**
     * The window's start and end are four independent ints stored exactly as given. This class
     * does not check that they form clock times or that the end comes after the start.
     */
    private int Auto_Effective_Start_Hour;
    private int Auto_Effective_Start_Minute;
    private int Auto_Effective_End_Hour;
    private int Auto_Effective_End_Minute;
    /**
     * This is a String, written with writeString, so any text set here, including null, comes back
     * unchanged after a Parcel round trip.
     */
    private String Auto_Allow_Number_Of_Condition;
    /**
     * The hours and minutes offsets are kept apart as two ints and are written and read as the
     * last two values.
     */
    private int Timezone_Offset_Hours;
    private int Timezone_Offset_Minutes;

    public String getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(String auto_Id) {
        this.Auto_Id = auto_Id;
    }

    public String getAuto_Name() {
        return Auto_Name;
    }

    public void setAuto_Name(String auto_Name) {
        this.Auto_Name = auto_Name;
    }

    public String getAuto_OnOff() {
        return Auto_OnOff;
    }

    public void setAuto_OnOff(String auto_OnOff) {
        this.Auto_OnOff = auto_OnOff;
    }

    public int getAuto_Repeat_Times() {
        return Auto_Repeat_Times;
    }

    public void setAuto_Repeat_Times(int auto_Repeat_Times) {
        this.Auto_Repeat_Times = auto_Repeat_Times;
    }

    public String getAuto_Repeat_Flag() {
        return Auto_Repeat_Flag;
    }

    public void setAuto_Repeat_Flag(String auto_Repeat_Flag) {
        this.Auto_Repeat_Flag = auto_Repeat_Flag;
    }

    public int getAuto_Effective_Start_Hour() {
        return Auto_Effective_Start_Hour;
    }

    public void setAuto_Effective_Start_Hour(int auto_Effective_Start_Hour) {
        this.Auto_Effective_Start_Hour = auto_Effective_Start_Hour;
    }

    public int getAuto_Effective_Start_Minute() {
        return Auto_Effective_Start_Minute;
    }

    public void setAuto_Effective_Start_Minute(int auto_Effective_Start_Minute) {
        this.Auto_Effective_Start_Minute = auto_Effective_Start_Minute;
    }

    public int getAuto_Effective_End_Hour() {
        return Auto_Effective_End_Hour;
    }

    public void setAuto_Effective_End_Hour(int auto_Effective_End_Hour) {
        this.Auto_Effective_End_Hour = auto_Effective_End_Hour;
    }

    public int getAuto_Effective_End_Minute() {
        return Auto_Effective_End_Minute;
    }

    public void setAuto_Effective_End_Minute(int auto_Effective_End_Minute) {
        this.Auto_Effective_End_Minute = auto_Effective_End_Minute;
    }

    public String getAuto_Allow_Number_Of_Condition() {
        return Auto_Allow_Number_Of_Condition;
    }

    public void setAuto_Allow_Number_Of_Condition(String auto_Allow_Number_Of_Condition) {
        this.Auto_Allow_Number_Of_Condition = auto_Allow_Number_Of_Condition;
    }

    public int getTimezone_Offset_Hours() {
        return Timezone_Offset_Hours;
    }

    public void setTimezone_Offset_Hours(int timezone_Offset_Hours) {
        this.Timezone_Offset_Hours = timezone_Offset_Hours;
    }

    public int getTimezone_Offset_Minutes() {
        return Timezone_Offset_Minutes;
    }

    public void setTimezone_Offset_Minutes(int timezone_Offset_Minutes) {
        this.Timezone_Offset_Minutes = timezone_Offset_Minutes;
    }

    /**
     * 构造函数
     */
    public AutoInfoArrayBean() {}


    // 实现Parcelable接口
    @Override
    public int describeContents() {
        // Zero: no file descriptors are part of the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of writes is the layout the Parcel constructor reads. Any new field must
        // be added at the same position in both methods.
        dest.writeString(this.Auto_Id);
        dest.writeString(this.Auto_Name);
        dest.writeString(this.Auto_OnOff);
        dest.writeInt(this.Auto_Repeat_Times);
        dest.writeString(this.Auto_Repeat_Flag);
        // The window is written as start hour, start minute, end hour, end minute. A window of
        // 8:30 to 18:00 goes out as 8, 30, 18, 0, and reading those ints in another order would
        // silently assign them to the wrong fields.
        dest.writeInt(this.Auto_Effective_Start_Hour);
        dest.writeInt(this.Auto_Effective_Start_Minute);
        dest.writeInt(this.Auto_Effective_End_Hour);
        dest.writeInt(this.Auto_Effective_End_Minute);
        dest.writeString(this.Auto_Allow_Number_Of_Condition);
        dest.writeInt(this.Timezone_Offset_Hours);
        dest.writeInt(this.Timezone_Offset_Minutes);
    }

    /**
     * readString returns null where null was written, so strings that were never set stay null
     * after the round trip.
     */
    protected AutoInfoArrayBean(Parcel in) {
        this.Auto_Id = in.readString();
        this.Auto_Name = in.readString();
        this.Auto_OnOff = in.readString();
        this.Auto_Repeat_Times = in.readInt();
        this.Auto_Repeat_Flag = in.readString();
        this.Auto_Effective_Start_Hour = in.readInt();
        this.Auto_Effective_Start_Minute = in.readInt();
        this.Auto_Effective_End_Hour = in.readInt();
        this.Auto_Effective_End_Minute = in.readInt();
        this.Auto_Allow_Number_Of_Condition = in.readString();
        this.Timezone_Offset_Hours = in.readInt();
        this.Timezone_Offset_Minutes = in.readInt();
    }

    /**
     * Android reads this public static field by name to rebuild instances and typed arrays of this
     * class from a Parcel.
     */
    public static final Creator<AutoInfoArrayBean> CREATOR = new Creator<AutoInfoArrayBean>() {
        @Override
        public AutoInfoArrayBean createFromParcel(Parcel source) {
            return new AutoInfoArrayBean(source);
        }

        @Override
        public AutoInfoArrayBean[] newArray(int size) {
            return new AutoInfoArrayBean[size];
        }
    };

}
