/*
 * Holds identity, family, room and thing identifiers on top of whatever BaseLambdaResponse
 * carries, and moves across Android components as a Parcelable. writeToParcel lets the base class
 * write first and then appends the four strings. The Parcel constructor calls super(in) and reads
 * them back in the same order, and CREATOR wires that constructor into Android's unparcelling.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取设备的联系人列表请求实体
 */

public class RequestThingContact extends BaseLambdaResponse {

    /**
     * These fields are declared with the fully qualified java.lang.String, which is the same type
     * as the plain String used in toString.
     */
    private java.lang.String Identity_Id;
    private java.lang.String Family_Id;
    private java.lang.String Room_Id;
    private java.lang.String Thing_Name;

    public RequestThingContact() {
    }

    public java.lang.String getIdentity_Id() {
        return Identity_Id;
    }

    public void setIdentity_Id(java.lang.String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    public java.lang.String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(java.lang.String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public java.lang.String getRoom_Id() {
        return Room_Id;
    }

    public void setRoom_Id(java.lang.String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public java.lang.String getThing_Name() {
        return Thing_Name;
    }

    public void setThing_Name(java.lang.String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    /**
     * Prints only the four ids declared in this class.
     */
    @Override
    public String toString() {
        return "RequestThingContact{" +
                "Identity_Id='" + Identity_Id + '\'' +
                ", Family_Id='" + Family_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing_Name='" + Thing_Name + '\'' +
                '}';
    }

    /**
     * Layout after the base data is Identity_Id, Family_Id, Room_Id, Thing_Name; each may be null,
     * which writeString records and readString restores as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Identity_Id);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
        dest.writeString(this.Thing_Name);
    }


    protected RequestThingContact(Parcel in) {
        super(in);
        this.Identity_Id = in.readString();
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
        this.Thing_Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestThingContact> CREATOR = new Parcelable.Creator<RequestThingContact>() {
        @Override
        public RequestThingContact createFromParcel(Parcel source) {
            return new RequestThingContact(source);
        }

        @Override
        public RequestThingContact[] newArray(int size) {
            return new RequestThingContact[size];
        }
    };
}
