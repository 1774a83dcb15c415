/*
 * Holds the answer to an upgrade request alongside the BaseLambdaResponse fields: a result string,
 * a failure reason, an upgrade flag, the current and target versions, a free-form info map and a
 * topic string. writeToParcel and the Parcel constructor walk these in one fixed order after the
 * superclass part. Adding or moving a field means changing both methods at the same spot.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ResponseUpVersion extends BaseLambdaResponse implements Parcelable{

    private String Request_Result;
    private String Fail_Reason;
    private boolean Upgrade_Flag;
    private String Current_Version;
    private String Upgrade_Version;
    /**
     * Keys and values are untyped, and the map goes through the Parcel by Java serialization.
     * Every key and value put into it must be Serializable, or writeToParcel fails when it writes
     * the map.
     */
    private HashMap<Object,Object> Upgrade_Info;
    private String Upgrade_Topic;

    public ResponseUpVersion() {
    }

    public String getCurrent_Version() {
        return Current_Version;
    }

    public String getFail_Reason() {
        return Fail_Reason;
    }

    public String getRequest_Result() {
        return Request_Result;
    }

    public HashMap<Object,Object> getUpgrade_Info() {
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

    public void setCurrent_Version(String Current_Version) {
        this.Current_Version = Current_Version;
    }

    public void setFail_Reason(String Fail_Reason) {
        this.Fail_Reason = Fail_Reason;
    }

    public void setRequest_Result(String Request_Result) {
        this.Request_Result = Request_Result;
    }

    public void setUpgrade_Flag(boolean Upgrade_Flag) {
        this.Upgrade_Flag = Upgrade_Flag;
    }

    public void setUpgrade_Info(HashMap<Object,Object> Upgrade_Info) {
        this.Upgrade_Info = Upgrade_Info;
    }

    public void setUpgrade_Topic(String Upgrade_Topic) {
        this.Upgrade_Topic = Upgrade_Topic;
    }

    public void setUpgrade_Version(String Upgrade_Version) {
        this.Upgrade_Version = Upgrade_Version;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Request_Result);
        dest.writeString(this.Fail_Reason);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.Upgrade_Flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.Current_Version);
        dest.writeString(this.Upgrade_Version);
        dest.writeSerializable(this.Upgrade_Info);
        dest.writeString(this.Upgrade_Topic);
    }

    protected ResponseUpVersion(Parcel in) {
        super(in);
        this.Request_Result = in.readString();
        this.Fail_Reason = in.readString();
        this.Upgrade_Flag = in.readByte() != 0;
        this.Current_Version = in.readString();
        this.Upgrade_Version = in.readString();
        // readSerializable gives back a newly deserialized map, or null if null was written. The
        // cast to HashMap holds because writeToParcel writes only this HashMap field here.
        this.Upgrade_Info = (HashMap<Object,Object>) in.readSerializable();
        this.Upgrade_Topic = in.readString();
    }

    public static final Parcelable.Creator<ResponseUpVersion> CREATOR = new Parcelable.Creator<ResponseUpVersion>() {
        @Override
        public ResponseUpVersion createFromParcel(Parcel source) {
            return new ResponseUpVersion(source);
        }

        @Override
        public ResponseUpVersion[] newArray(int size) {
            return new ResponseUpVersion[size];
        }
    };
}
