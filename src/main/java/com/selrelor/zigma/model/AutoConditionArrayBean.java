/*
 * Holds one condition record and passes it through an Android Parcel. The record has a type
 * string, a timer repeat count and flag, an hour, a minute, an execute-date string, a nested
 * LocationDataBean, an id and two timezone offset ints. writeToParcel writes the ten fields in
 * declaration order. The protected Parcel constructor, which CREATOR calls, reads them back in
 * that same order, so the two methods must always change together.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoConditionArrayBean implements Parcelable {
    private String Condition_Type;
    private int Timer_Repeat_Times;
    private String Timer_Repeat_Flag;
    private int Timer_Hour;
    private int Timer_Minute;
    private String Timer_Execute_Date;
    /**
     * A nested Parcelable that may be null; writeParcelable records a null marker for it, and
     * readParcelable returns null.
     */
    private LocationDataBean Location_Data;
    private String Condition_Id;
    /**
     * The hour and minute offsets are kept as two separate ints that are neither combined nor
     * range-checked here. For example, hours 5 and minutes 30 travel as the two ints 5 and 30.
     */
    private int Timezone_Offset_Hours;
    private int Timezone_Offset_Minutes;

    public String getCondition_Type() {
        return Condition_Type;
    }

    public void setCondition_Type(String condition_Type) {
        this.Condition_Type = condition_Type;
    }

    public int getTimer_Repeat_Times() {
        return Timer_Repeat_Times;
    }

    public void setTimer_Repeat_Times(int timer_Repeat_Times) {
        this.Timer_Repeat_Times = timer_Repeat_Times;
    }

    public String getTimer_Repeat_Flag() {
        return Timer_Repeat_Flag;
    }

    public void setTimer_Repeat_Flag(String timer_Repeat_Flag) {
        this.Timer_Repeat_Flag = timer_Repeat_Flag;
    }

    public int getTimer_Hour() {
        return Timer_Hour;
    }

    public void setTimer_Hour(int timer_Hour) {
        this.Timer_Hour = timer_Hour;
    }

    public int getTimer_Minute() {
        return Timer_Minute;
    }

    public void setTimer_Minute(int timer_Minute) {
        this.Timer_Minute = timer_Minute;
    }

    public String getTimer_Execute_Date() {
        return Timer_Execute_Date;
    }

    public void setTimer_Execute_Date(String timer_Execute_Date) {
        this.Timer_Execute_Date = timer_Execute_Date;
    }

    public LocationDataBean getLocation_Data() {
        return Location_Data;
    }

    public void setLocation_Data(LocationDataBean location_Data) {
        this.Location_Data = location_Data;
    }

    public String getCondition_Id() {
        return Condition_Id;
    }

    public void setCondition_Id(String condition_Id) {
        this.Condition_Id = condition_Id;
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
    public AutoConditionArrayBean() {}


    // 实现Parcelable接口
    @Override
    public int describeContents() {
        // Zero: the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor depends on, with strings,
        // ints and the nested object interleaved in declaration order.
        dest.writeString(this.Condition_Type);
        dest.writeInt(this.Timer_Repeat_Times);
        dest.writeString(this.Timer_Repeat_Flag);
        dest.writeInt(this.Timer_Hour);
        dest.writeInt(this.Timer_Minute);
        dest.writeString(this.Timer_Execute_Date);
        // Forwards the caller's flags so the nested LocationDataBean is written under the same
        // flags.
        dest.writeParcelable(this.Location_Data, flags);
        dest.writeString(this.Condition_Id);
        dest.writeInt(this.Timezone_Offset_Hours);
        // These are the last two values written, and the constructor reads them last in the same
        // hours-then-minutes order.
        dest.writeInt(this.Timezone_Offset_Minutes);
    }

    protected AutoConditionArrayBean(Parcel in) {
        this.Condition_Type = in.readString();
        this.Timer_Repeat_Times = in.readInt();
        this.Timer_Repeat_Flag = in.readString();
        this.Timer_Hour = in.readInt();
        this.Timer_Minute = in.readInt();
        this.Timer_Execute_Date = in.readString();
        // The LocationDataBean class loader is given so the framework can find that class's
        // CREATOR while reading the nested object.
        this.Location_Data = in.readParcelable(LocationDataBean.class.getClassLoader());
        this.Condition_Id = in.readString();
        this.Timezone_Offset_Hours = in.readInt();
        this.Timezone_Offset_Minutes = in.readInt();
    }

    /**
     * Android looks up this public static field by name to create objects and arrays of this type
     * from a Parcel.
     */
    public static final Creator<AutoConditionArrayBean> CREATOR = new Creator<AutoConditionArrayBean>() {
        @Override
        public AutoConditionArrayBean createFromParcel(Parcel source) {
            return new AutoConditionArrayBean(source);
        }

        @Override
        public AutoConditionArrayBean[] newArray(int size) {
            return new AutoConditionArrayBean[size];
        }
    };
}
