/*
 * Standalone Parcelable request carrying a thing name, identity id, area code, user account, app
 * type and app version, with no base-class data. writeToParcel writes all six strings in
 * declaration order, and the protected Parcel constructor reads them back in the same order.
 * CREATOR, typed through the Creator name that Parcelable makes visible here, is how Android
 * rebuilds the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpVersion implements Parcelable {

    private String Thing_Name;
    private String Identity_Id;
    private String Area_Code;
    private String User_Account;
    private String APP_Type;
    private String APP_Version;

    public RequestUpVersion() {
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public void setIdentity_Id(String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    public String getArea_Code() {
        return Area_Code;
    }

    public void setArea_Code(String Area_Code) {
        this.Area_Code = Area_Code;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public void setUser_Account(String User_Account) {
        this.User_Account = User_Account;
    }

    public String getAPP_Type() {
        return APP_Type;
    }

    public void setAPP_Type(String APP_Type) {
        this.APP_Type = APP_Type;
    }

    public String getAPP_Version() {
        return APP_Version;
    }

    public void setAPP_Version(String APP_Version) {
        this.APP_Version = APP_Version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There are six string slots in a fixed sequence: Thing_Name, Identity_Id, Area_Code,
     * User_Account, APP_Type, APP_Version. Because every slot is a string, reading them in another
     * order would still succeed but would put values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Thing_Name);
        dest.writeString(this.Identity_Id);
        dest.writeString(this.Area_Code);
        dest.writeString(this.User_Account);
        dest.writeString(this.APP_Type);
        dest.writeString(this.APP_Version);
    }

    /**
     * This constructor must stay a mirror of writeToParcel; a new field has to be added at the
     * same position in both.
     */
    protected RequestUpVersion(Parcel in) {
        this.Thing_Name = in.readString();
        this.Identity_Id = in.readString();
        this.Area_Code = in.readString();
        this.User_Account = in.readString();
        this.APP_Type = in.readString();
        this.APP_Version = in.readString();
    }

    public static final Creator<RequestUpVersion> CREATOR = new Creator<RequestUpVersion>() {
        @Override
        public RequestUpVersion createFromParcel(Parcel source) {
            return new RequestUpVersion(source);
        }

        @Override
        public RequestUpVersion[] newArray(int size) {
            return new RequestUpVersion[size];
        }
    };
}
