/*
 * Holds a target on/off state for a main switch, four numbered channels, a USB channel and a
 * socket channel as seven strings, and moves them between Android components as a Parcelable.
 * Sample values are "yes" and "no", yet no check limits them. writeToParcel and the protected
 * Parcel constructor share one field order, CREATOR routes unmarshalling to that constructor, and
 * toString prints all seven fields.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DesiredBean implements Parcelable {
    /**
     * working_status : yes
     * channel_1_working_status : yes
     * channel_2_working_status : yes
     * channel_3_working_status : yes
     * channel_4_working_status : yes
     * channel_usb_working_status : no
     * sock_working_status : no
     */
    /**
     * 总电源
     */
    private String working_status;
    /**
     * 通道1
     */
    private String channel_1_working_status;
    /**
     * 通道2
     */
    private String channel_2_working_status;
    /**
     * 通道3
     */
    private String channel_3_working_status;
    /**
     * 通道4
     */
    private String channel_4_working_status;
    /**
     * USB通道
     */
    private String channel_usb_working_status;
    /**
     * 五孔通道
     */
    private String sock_working_status;

    /**
     * All seven fields start null until set.
     */
    public DesiredBean() {
    }

    /**
     * Getters hand back the raw string, possibly null; nothing here converts it to a boolean.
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

    public String getChannel_usb_working_status() {
        return channel_usb_working_status;
    }

    public String getSock_working_status() {
        return sock_working_status;
    }

    public String getWorking_status() {
        return working_status;
    }

    /**
     * Setters store any string, null included, and Parcel.writeString keeps null through a round
     * trip.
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

    public void setChannel_usb_working_status(String channel_usb_working_status) {
        this.channel_usb_working_status = channel_usb_working_status;
    }

    public void setSock_working_status(String sock_working_status) {
        this.sock_working_status = sock_working_status;
    }

    public void setWorking_status(String working_status) {
        this.working_status = working_status;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and looks the
        // same as the literal string "null".
        return "DesiredBean{" +
                "working_status='" + working_status + '\'' +
                ", channel_1_working_status='" + channel_1_working_status + '\'' +
                ", channel_2_working_status='" + channel_2_working_status + '\'' +
                ", channel_3_working_status='" + channel_3_working_status + '\'' +
                ", channel_4_working_status='" + channel_4_working_status + '\'' +
                ", channel_usb_working_status='" + channel_usb_working_status + '\'' +
                ", sock_working_status='" + sock_working_status + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero fits here.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes main status, channels 1 to 4, USB, then socket; this seven-string layout is not
        // the same as CurrentStatusBean's nine, so the classes can't read each other's parcels.
        dest.writeString(this.working_status);
        dest.writeString(this.channel_1_working_status);
        dest.writeString(this.channel_2_working_status);
        dest.writeString(this.channel_3_working_status);
        dest.writeString(this.channel_4_working_status);
        dest.writeString(this.channel_usb_working_status);
        dest.writeString(this.sock_working_status);
    }

    /**
     * Reads in the writeToParcel order; any change in one must be copied to the other or later
     * fields shift position.
     */
    protected DesiredBean(Parcel in) {
        this.working_status = in.readString();
        this.channel_1_working_status = in.readString();
        this.channel_2_working_status = in.readString();
        this.channel_3_working_status = in.readString();
        this.channel_4_working_status = in.readString();
        this.channel_usb_working_status = in.readString();
        this.sock_working_status = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances, so its name and modifiers must not
     * change.
     */
    public static final Parcelable.Creator<DesiredBean> CREATOR = new Parcelable.Creator<DesiredBean>() {
        @Override
        public DesiredBean createFromParcel(Parcel source) {
            return new DesiredBean(source);
        }

        @Override
        public DesiredBean[] newArray(int size) {
            return new DesiredBean[size];
        }
    };
}
