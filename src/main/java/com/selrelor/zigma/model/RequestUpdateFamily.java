/*
 * Standalone Parcelable request with an identity id, a family id, a current-family flag and a
 * family name, not tied to any base class. writeToParcel writes the two ids, the flag as a byte,
 * then the name. The Parcel constructor reads the same four values in the same sequence so CREATOR
 * can rebuild the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpdateFamily implements Parcelable {

    private String Identity_Id;
    private String Family_Id;
    /**
     * As a primitive it defaults to false until setCurrent_Family is called.
     */
    private boolean Current_Family;
    private String Family_Name;

    public RequestUpdateFamily() {
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public void setIdentity_Id(String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public boolean isCurrent_Family() {
        return Current_Family;
    }

    public void setCurrent_Family(boolean Current_Family) {
        this.Current_Family = Current_Family;
    }

    public String getFamily_Name() {
        return Family_Name;
    }

    public void setFamily_Name(String Family_Name) {
        this.Family_Name = Family_Name;
    }

    /**
     * Unlike the strings, the flag is printed without quotes, for example Current_Family=true.
     */
    @Override
    public String toString() {
        return "RequestUpdateFamily{" +
                "Identity_Id='" + Identity_Id + '\'' +
                ", Family_Id='" + Family_Id + '\'' +
                ", Current_Family=" + Current_Family +
                ", Family_Name='" + Family_Name + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Identity_Id);
        dest.writeString(this.Family_Id);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader below treats any
        // non-zero byte as true.
        dest.writeByte(this.Current_Family ? (byte) 1 : (byte) 0);
        dest.writeString(this.Family_Name);
    }

    protected RequestUpdateFamily(Parcel in) {
        this.Identity_Id = in.readString();
        this.Family_Id = in.readString();
        this.Current_Family = in.readByte() != 0;
        this.Family_Name = in.readString();
    }

    public static final Creator<RequestUpdateFamily> CREATOR = new Creator<RequestUpdateFamily>() {
        @Override
        public RequestUpdateFamily createFromParcel(Parcel source) {
            return new RequestUpdateFamily(source);
        }

        @Override
        public RequestUpdateFamily[] newArray(int size) {
            return new RequestUpdateFamily[size];
        }
    };
}
