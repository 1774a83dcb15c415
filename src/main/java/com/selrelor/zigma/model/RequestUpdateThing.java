/*
 * Holds the data for a thing update: family and room ids, a name, a nickname and a commonly-used
 * flag, on top of the base request fields. writeToParcel writes the parent's data first, then the
 * four strings, then the flag as a single byte. The protected constructor reads in exactly that
 * order, and CREATOR calls it when Android rebuilds the object from a Parcel.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpdateThing extends BaseLambdaRequest {

    private String Family_Id;
    private String Room_Id;
    private String Thing_Name;
    private String Thing_Nick_Name;
    /**
     * This is a primitive, so a new object starts with false, while the String fields start as
     * null.
     */
    private boolean Is_CommonlyUsed_Thing;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getThing_Nick_Name() {
        return Thing_Nick_Name;
    }

    public boolean isIs_CommonlyUsed_Thing() {
        return Is_CommonlyUsed_Thing;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setIs_CommonlyUsed_Thing(boolean Is_CommonlyUsed_Thing) {
        this.Is_CommonlyUsed_Thing = Is_CommonlyUsed_Thing;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public void setThing_Nick_Name(String Thing_Nick_Name) {
        this.Thing_Nick_Name = Thing_Nick_Name;
    }

    /**
     * Strings are shown in single quotes, so a null field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "RequestUpdateThing{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing_Name='" + Thing_Name + '\'' +
                ", Thing_Nick_Name='" + Thing_Nick_Name + '\'' +
                ", Is_CommonlyUsed_Thing=" + Is_CommonlyUsed_Thing +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
        dest.writeString(this.Thing_Name);
        dest.writeString(this.Thing_Nick_Name);
        // A Parcel has no boolean write here, so the flag goes out as one byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.Is_CommonlyUsed_Thing ? (byte) 1 : (byte) 0);
    }

    public RequestUpdateThing() {
        super();
    }

    /**
     * The reads must follow the write order exactly. Swapping two readString calls would not fail;
     * it would quietly swap values, for example putting the name into Room_Id.
     */
    protected RequestUpdateThing(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
        this.Thing_Name = in.readString();
        this.Thing_Nick_Name = in.readString();
        // Any non-zero byte counts as true, so the 1 written above comes back as true and the 0 as
        // false.
        this.Is_CommonlyUsed_Thing = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RequestUpdateThing> CREATOR = new Parcelable.Creator<RequestUpdateThing>() {
        @Override
        public RequestUpdateThing createFromParcel(Parcel source) {
            return new RequestUpdateThing(source);
        }

        @Override
        public RequestUpdateThing[] newArray(int size) {
            return new RequestUpdateThing[size];
        }
    };
}
