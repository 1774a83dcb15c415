/*
 * Carries one device's name, type, subtype, firmware version and nickname. Lists are filled from
 * Gson through listOf, and single objects cross a Parcel through writeToParcel and CREATOR.
 */
package com.selrelor.zigma.groupchat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.selrelor.zigma.utils.GsonUtils;

import java.util.ArrayList;

/**
 * One of the user's devices, as the questions card lists it. Field names are the JSON keys.
 */
public class RobotInfo implements Parcelable {
    private String Thing_Name;
    private String Thing_Type;
    private String Sub_Type;
    private String Firmware_Version;
    private String Thing_Nick_Name;

    public RobotInfo() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; changing one order without
     * the other shifts every field into the wrong place.
     */
    protected RobotInfo(Parcel in) {
        Thing_Name = in.readString();
        Thing_Type = in.readString();
        Sub_Type = in.readString();
        Firmware_Version = in.readString();
        Thing_Nick_Name = in.readString();
    }

    /** Devices as the Dart side lists them (maps with these keys); null for null. */
    public static ArrayList<RobotInfo> listOf(Object maps) {
        // Turns the maps into a JSON tree and then into RobotInfo objects, so a map key must match
        // a field name such as Thing_Name exactly; a key that matches no field is skipped, and a
        // missing key leaves that field null.
        return GsonUtils.getGson().fromJson(GsonUtils.getGson().toJsonTree(maps), new TypeToken<ArrayList<RobotInfo>>() { }.getType());
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getThing_Type() {
        return Thing_Type;
    }

    public String getSub_Type() {
        return Sub_Type;
    }

    public String getFirmware_Version() {
        return Firmware_Version;
    }

    public String getThing_Nick_Name() {
        return Thing_Nick_Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Thing_Name);
        dest.writeString(Thing_Type);
        dest.writeString(Sub_Type);
        dest.writeString(Firmware_Version);
        dest.writeString(Thing_Nick_Name);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings, with no file descriptors.
        return 0;
    }

    public static final Creator<RobotInfo> CREATOR = new Creator<RobotInfo>() {
        @Override
        public RobotInfo createFromParcel(Parcel source) {
            return new RobotInfo(source);
        }

        @Override
        public RobotInfo[] newArray(int size) {
            return new RobotInfo[size];
        }
    };
}
