/*
 * Holds one record of eleven values (name, on/off state, repeat count and flag, a start and end
 * time as hours and minutes, a condition setting and a time zone offset in hours and minutes) and
 * lets Android pass it between components as a Parcelable. Values arrive through the setters or
 * through the protected Parcel constructor. writeToParcel and that constructor must list the
 * fields in the same order, because a Parcel stores only the raw values with no field names. The
 * CREATOR field is the entry point Android uses to rebuild an instance on the receiving side.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoInfoBean implements Parcelable {

    private String Auto_Name;
    private String Auto_OnOff;
    private int Auto_Repeat_Times;
    private String Auto_Repeat_Flag;
    /**
     * The effective window is kept as four separate ints with no range check, so an hour of 25 or
     * a start later than the end is stored and parcelled unchanged.
     */
    private int Auto_Effective_Start_Hour;
    private int Auto_Effective_Start_Minute;
    private int Auto_Effective_End_Hour;
    private int Auto_Effective_End_Minute;
    private String Auto_Allow_Number_Of_Condition;
    /**
     * The offset is split into hours and minutes with no sign or range rule between them, so a
     * value such as -5 hours and 30 minutes is kept exactly as set.
     */
    private int Timezone_Offset_Hours;
    private int Timezone_Offset_Minutes;

    public String getAuto_Allow_Number_Of_Condition() {
        return Auto_Allow_Number_Of_Condition;
    }

    public int getAuto_Effective_End_Hour() {
        return Auto_Effective_End_Hour;
    }

    public int getAuto_Effective_End_Minute() {
        return Auto_Effective_End_Minute;
    }

    public int getAuto_Effective_Start_Hour() {
        return Auto_Effective_Start_Hour;
    }

    public int getAuto_Effective_Start_Minute() {
        return Auto_Effective_Start_Minute;
    }

    public String getAuto_Name() {
        return Auto_Name;
    }

    public String getAuto_OnOff() {
        return Auto_OnOff;
    }

    public String getAuto_Repeat_Flag() {
        return Auto_Repeat_Flag;
    }

    public int getAuto_Repeat_Times() {
        return Auto_Repeat_Times;
    }

    public int getTimezone_Offset_Hours() {
        return Timezone_Offset_Hours;
    }

    public int getTimezone_Offset_Minutes() {
        return Timezone_Offset_Minutes;
    }

    public void setAuto_Allow_Number_Of_Condition(String auto_Allow_Number_Of_Condition) {
        Auto_Allow_Number_Of_Condition = auto_Allow_Number_Of_Condition;
    }

    public void setAuto_Effective_End_Hour(int auto_Effective_End_Hour) {
        Auto_Effective_End_Hour = auto_Effective_End_Hour;
    }

    public void setAuto_Effective_End_Minute(int auto_Effective_End_Minute) {
        Auto_Effective_End_Minute = auto_Effective_End_Minute;
    }

    public void setAuto_Effective_Start_Hour(int auto_Effective_Start_Hour) {
        Auto_Effective_Start_Hour = auto_Effective_Start_Hour;
    }

    public void setAuto_Effective_Start_Minute(int auto_Effective_Start_Minute) {
        Auto_Effective_Start_Minute = auto_Effective_Start_Minute;
    }

    public void setAuto_Name(String auto_Name) {
        Auto_Name = auto_Name;
    }

    public void setAuto_OnOff(String auto_OnOff) {
        Auto_OnOff = auto_OnOff;
    }

    public void setAuto_Repeat_Flag(String auto_Repeat_Flag) {
        Auto_Repeat_Flag = auto_Repeat_Flag;
    }

    public void setAuto_Repeat_Times(int auto_Repeat_Times) {
        Auto_Repeat_Times = auto_Repeat_Times;
    }

    public void setTimezone_Offset_Hours(int timezone_Offset_Hours) {
        Timezone_Offset_Hours = timezone_Offset_Hours;
    }

    public void setTimezone_Offset_Minutes(int timezone_Offset_Minutes) {
        Timezone_Offset_Minutes = timezone_Offset_Minutes;
    }

    public AutoInfoBean() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order: String, String, int, String, four ints, String, two ints. A
        // null String is recorded as null and comes back as null from readString. A new field must
        // go at the same position here and in the Parcel constructor.
        dest.writeString(this.Auto_Name);
        dest.writeString(this.Auto_OnOff);
        dest.writeInt(this.Auto_Repeat_Times);
        dest.writeString(this.Auto_Repeat_Flag);
        dest.writeInt(this.Auto_Effective_Start_Hour);
        dest.writeInt(this.Auto_Effective_Start_Minute);
        dest.writeInt(this.Auto_Effective_End_Hour);
        dest.writeInt(this.Auto_Effective_End_Minute);
        dest.writeString(this.Auto_Allow_Number_Of_Condition);
        dest.writeInt(this.Timezone_Offset_Hours);
        dest.writeInt(this.Timezone_Offset_Minutes);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. If one read is out of place, every
     * later value is taken from the wrong slot.
     */
    protected AutoInfoBean(Parcel in) {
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
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the protected constructor, and newArray returns a typed array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<AutoInfoBean> CREATOR = new Parcelable.Creator<AutoInfoBean>() {
        @Override
        public AutoInfoBean createFromParcel(Parcel source) {
            return new AutoInfoBean(source);
        }

        @Override
        public AutoInfoBean[] newArray(int size) {
            return new AutoInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }
}
