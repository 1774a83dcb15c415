/*
 * Describes one available firmware release by type, version, a primary URL with its MD5 and a
 * second URL, and carries it between Android components as a Parcelable. Three constants name the
 * firmware types device, vendor and chassis, but nothing in this class checks Firmware_Type
 * against them. The five strings are written and read in one fixed order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestVersionBean implements Parcelable {

    /**
     * 设备固件
     */
    public static final String FIRMWARE_TYPE_DEVICE = "device";
    /**
     * 厂商固件
     */
    public static final String FIRMWARE_TYPE_VENDOR = "vendor";
    /**
     * 底盘固件
     */
    public static final String FIRMWARE_TYPE_CHASSIS = "chassis";

    /**
     * Firmware_Type : vendor
     * Firmware_Version : EVB-2_1-1_2_0
     * URL1_MD5 : 86bd2b4747bc72f3221c860907891768
     * URL2 :
     */

    /**
     * 固件类型
     */
    private String Firmware_Type;
    /**
     * 固件版本号
     */
    private String Firmware_Version;
    /**
     * Paired with URL1_MD5, which the field comment gives as URL1's MD5; URL2 has no checksum
     * field.
     */
    private String URL1;
    /**
     * URL1的MD5
     */
    private String URL1_MD5;
    /**
     * Empty in the sample, so callers may see an empty string as well as null.
     */
    private String URL2;

    public LatestVersionBean() {
    }

    public String getFirmware_Type() {
        return Firmware_Type;
    }

    public String getFirmware_Version() {
        return Firmware_Version;
    }

    public String getURL1() {
        return URL1;
    }

    public String getURL1_MD5() {
        return URL1_MD5;
    }

    public String getURL2() {
        return URL2;
    }

    public void setFirmware_Type(String firmware_Type) {
        Firmware_Type = firmware_Type;
    }

    public void setFirmware_Version(String firmware_Version) {
        Firmware_Version = firmware_Version;
    }

    public void setURL1(String URL1) {
        this.URL1 = URL1;
    }

    public void setURL1_MD5(String URL1_MD5) {
        this.URL1_MD5 = URL1_MD5;
    }

    public void setURL2(String URL2) {
        this.URL2 = URL2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is type, version, URL1, URL1_MD5, URL2; the constructor must read the same order,
        // or the checksum could end up in a URL field.
        dest.writeString(this.Firmware_Type);
        dest.writeString(this.Firmware_Version);
        dest.writeString(this.URL1);
        dest.writeString(this.URL1_MD5);
        dest.writeString(this.URL2);
    }

    protected LatestVersionBean(Parcel in) {
        this.Firmware_Type = in.readString();
        this.Firmware_Version = in.readString();
        this.URL1 = in.readString();
        this.URL1_MD5 = in.readString();
        this.URL2 = in.readString();
    }

    /**
     * Public, static and named CREATOR so Android can find it when rebuilding instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<LatestVersionBean> CREATOR = new Parcelable.Creator<LatestVersionBean>() {
        @Override
        public LatestVersionBean createFromParcel(Parcel source) {
            return new LatestVersionBean(source);
        }

        @Override
        public LatestVersionBean[] newArray(int size) {
            return new LatestVersionBean[size];
        }
    };
}
