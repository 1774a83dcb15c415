/*
 * Holds the reply to a version check: result and failure strings, an upgrade flag, current and
 * upgrade version strings, an open key/value map of upgrade details and an upgrade topic. It
 * passes these through a Parcel as a Parcelable. writeToParcel and the Parcel constructor share
 * one field order, which mixes Strings, a byte for the boolean and a Java-serialized map. Changing
 * one method without the other misreads every later field. The CREATOR rebuilds instances.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CheckVersionResponse implements Parcelable {
    private String Request_Result;
    private String Fail_Reason;
    /**
     * Parcel has no boolean slot here, so this flag travels as one byte.
     */
    private boolean Upgrade_Flag;
    private String Current_Version;
    private String Upgrade_Version;
    /**
     * Typed Object to Object, so the map can hold any values. Because it goes through Java
     * serialization, each key and value put in it must itself be Serializable for writeToParcel to
     * succeed.
     */
    private HashMap<Object,Object> Upgrade_Info;
    private String Upgrade_Topic;

    public String getCurrent_Version() {
        return Current_Version;
    }

    public String getFail_Reason() {
        return Fail_Reason;
    }

    public String getRequest_Result() {
        return Request_Result;
    }

    public HashMap<Object, Object> getUpgrade_Info() {
        return Upgrade_Info;
    }

    public String getUpgrade_Topic() {
        return Upgrade_Topic;
    }

    public String getUpgrade_Version() {
        return Upgrade_Version;
    }

    public boolean isUpgrade_Flag() {
        return Upgrade_Flag;
    }

    public void setCurrent_Version(String current_Version) {
        Current_Version = current_Version;
    }

    public void setFail_Reason(String fail_Reason) {
        Fail_Reason = fail_Reason;
    }

    public void setRequest_Result(String request_Result) {
        Request_Result = request_Result;
    }

    public void setUpgrade_Flag(boolean upgrade_Flag) {
        Upgrade_Flag = upgrade_Flag;
    }

    public void setUpgrade_Info(HashMap<Object, Object> upgrade_Info) {
        Upgrade_Info = upgrade_Info;
    }

    public void setUpgrade_Topic(String upgrade_Topic) {
        Upgrade_Topic = upgrade_Topic;
    }

    public void setUpgrade_Version(String upgrade_Version) {
        Upgrade_Version = upgrade_Version;
    }

    public CheckVersionResponse() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Request_Result);
        dest.writeString(this.Fail_Reason);
        // Writes 1 for true and 0 for false.
        dest.writeByte(this.Upgrade_Flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.Current_Version);
        dest.writeString(this.Upgrade_Version);
        // writeSerializable runs standard Java serialization on the map. A value that is not
        // Serializable makes this call throw at write time. A null map is recorded as null.
        dest.writeSerializable(this.Upgrade_Info);
        dest.writeString(this.Upgrade_Topic);
    }

    protected CheckVersionResponse(Parcel in) {
        this.Request_Result = in.readString();
        this.Fail_Reason = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.Upgrade_Flag = in.readByte() != 0;
        this.Current_Version = in.readString();
        this.Upgrade_Version = in.readString();
        // readSerializable returns an Object and the cast to HashMap is unchecked. A null written
        // earlier comes back as null.
        this.Upgrade_Info = (HashMap<Object, Object>) in.readSerializable();
        this.Upgrade_Topic = in.readString();
    }

    public static final Parcelable.Creator<CheckVersionResponse> CREATOR = new Parcelable.Creator<CheckVersionResponse>() {
        @Override
        public CheckVersionResponse createFromParcel(Parcel source) {
            return new CheckVersionResponse(source);
        }

        @Override
        public CheckVersionResponse[] newArray(int size) {
            return new CheckVersionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
