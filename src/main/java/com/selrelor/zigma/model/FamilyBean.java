/*
 * Describes one family entry with an id, a name, an integer creation time and a flag marking it as
 * the current one, and carries it between Android components as a Parcelable. The boolean is
 * packed into a byte, and the other fields follow in a fixed order that the protected Parcel
 * constructor must read back exactly.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyBean implements Parcelable {

    /**
     * {"Current_Family":false,"Family_Id":"family_id_1","Create_Time":5,"Family_Name":"Family-Name-1"}
     */

    private boolean Current_Family;
    private String Family_Id;
    private int Create_Time;
    private String Family_Name;

    public FamilyBean() {
    }

    public int getCreate_Time() {
        return Create_Time;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getFamily_Name() {
        return Family_Name;
    }

    public boolean isCurrent_Family() {
        return Current_Family;
    }

    public void setCreate_Time(int create_Time) {
        Create_Time = create_Time;
    }

    public void setCurrent_Family(boolean current_Family) {
        Current_Family = current_Family;
    }

    public void setFamily_Id(String family_Id) {
        Family_Id = family_Id;
    }

    public void setFamily_Name(String family_Name) {
        Family_Name = family_Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes into the parcel as byte 1 for true and 0 for false, since it is written as
        // a single byte.
        dest.writeByte(this.Current_Family ? (byte) 1 : (byte) 0);
        dest.writeString(this.Family_Id);
        dest.writeInt(this.Create_Time);
        dest.writeString(this.Family_Name);
    }

    protected FamilyBean(Parcel in) {
        // Any nonzero byte reads back as true. Types run byte, String, int, String, so reading out
        // of order would misread the data rather than just swap values.
        this.Current_Family = in.readByte() != 0;
        this.Family_Id = in.readString();
        this.Create_Time = in.readInt();
        this.Family_Name = in.readString();
    }

    public static final Parcelable.Creator<FamilyBean> CREATOR = new Parcelable.Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel source) {
            return new FamilyBean(source);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            return new FamilyBean[size];
        }
    };

    @Override
    public String toString() {
        return "FamilyBean{" +
                "Current_Family=" + Current_Family +
                ", Family_Id='" + Family_Id + '\'' +
                ", Create_Time=" + Create_Time +
                ", Family_Name='" + Family_Name + '\'' +
                '}';
    }
}
