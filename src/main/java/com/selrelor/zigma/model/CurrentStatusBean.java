/*
 * Holds the on/off state of a main switch and eight numbered channels as nine strings, and moves
 * them between Android components as a Parcelable. The sample values are "yes" and "no", but the
 * class stores whatever string it is given and never checks it, so callers interpret the values.
 * writeToParcel and the protected Parcel constructor must list the nine fields in the same order,
 * and CREATOR hands parcel data to that constructor.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentStatusBean implements Parcelable {

    /**
     * working_status : yes
     * channel_1_working_status : no
     * channel_2_working_status : no
     * channel_3_working_status : no
     * channel_4_working_status : no
     * channel_5_working_status : no
     * channel_6_working_status : no
     * channel_7_working_status : no
     * channel_8_working_status : no
     */

    //总电源
    private String working_status;
    //通道1
    private String channel_1_working_status;
    //通道2
    private String channel_2_working_status;
    //通道3
    private String channel_3_working_status;
    //通道4
    private String channel_4_working_status;
    //通道5
    private String channel_5_working_status;
    //通道6
    private String channel_6_working_status;
    //通道7
    private String channel_7_working_status;
    //通道8
    private String channel_8_working_status;

    /**
     * Leaves all nine fields null; a bean built this way and never set will parcel and unparcel as
     * nine nulls.
     */
    public CurrentStatusBean() {
    }

    /**
     * Each getter returns the stored string as is, which may be null, so a comparison written as
     * "yes".equals(...) avoids a NullPointerException.
     */
    public String getChannel_1_working_status() {
        return channel_1_working_status;
    }

    public String getChannel_2_working_status() {
        return channel_2_working_status;
    }

    public String getChannel_3_working_status() {
        return channel_3_working_status;
    }

    public String getChannel_4_working_status() {
        return channel_4_working_status;
    }

    public String getChannel_5_working_status() {
        return channel_5_working_status;
    }

    public String getChannel_6_working_status() {
        return channel_6_working_status;
    }

    public String getChannel_7_working_status() {
        return channel_7_working_status;
    }

    public String getChannel_8_working_status() {
        return channel_8_working_status;
    }

    public String getWorking_status() {
        return working_status;
    }

    /**
     * Setters take any value, null included; Parcel.writeString and readString carry null through,
     * so null survives a round trip.
     */
    public void setChannel_1_working_status(String channel_1_working_status) {
        this.channel_1_working_status = channel_1_working_status;
    }

    public void setChannel_2_working_status(String channel_2_working_status) {
        this.channel_2_working_status = channel_2_working_status;
    }

    public void setChannel_3_working_status(String channel_3_working_status) {
        this.channel_3_working_status = channel_3_working_status;
    }

    public void setChannel_4_working_status(String channel_4_working_status) {
        this.channel_4_working_status = channel_4_working_status;
    }

    public void setChannel_5_working_status(String channel_5_working_status) {
        this.channel_5_working_status = channel_5_working_status;
    }

    public void setChannel_6_working_status(String channel_6_working_status) {
        this.channel_6_working_status = channel_6_working_status;
    }

    public void setChannel_7_working_status(String channel_7_working_status) {
        this.channel_7_working_status = channel_7_working_status;
    }

    public void setChannel_8_working_status(String channel_8_working_status) {
        this.channel_8_working_status = channel_8_working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits since every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is main status first, then channels 1 through 8; the constructor reads in exactly
        // this order, and this nine-string layout differs from DesiredBean's seven, so the two
        // classes cannot read each other's parcels.
        dest.writeString(this.working_status);
        dest.writeString(this.channel_1_working_status);
        dest.writeString(this.channel_2_working_status);
        dest.writeString(this.channel_3_working_status);
        dest.writeString(this.channel_4_working_status);
        dest.writeString(this.channel_5_working_status);
        dest.writeString(this.channel_6_working_status);
        dest.writeString(this.channel_7_working_status);
        dest.writeString(this.channel_8_working_status);
    }

    /**
     * Mirrors writeToParcel field for field; a read out of step would shift every later value, for
     * example channel 1's status landing in channel 2.
     */
    protected CurrentStatusBean(Parcel in) {
        this.working_status = in.readString();
        this.channel_1_working_status = in.readString();
        this.channel_2_working_status = in.readString();
        this.channel_3_working_status = in.readString();
        this.channel_4_working_status = in.readString();
        this.channel_5_working_status = in.readString();
        this.channel_6_working_status = in.readString();
        this.channel_7_working_status = in.readString();
        this.channel_8_working_status = in.readString();
    }

    /**
     * Looked up by name during unmarshalling, so it must remain a public static field called
     * CREATOR.
     */
    public static final Parcelable.Creator<CurrentStatusBean> CREATOR = new Parcelable.Creator<CurrentStatusBean>() {
        @Override
        public CurrentStatusBean createFromParcel(Parcel source) {
            return new CurrentStatusBean(source);
        }

        @Override
        public CurrentStatusBean[] newArray(int size) {
            return new CurrentStatusBean[size];
        }
    };
}
