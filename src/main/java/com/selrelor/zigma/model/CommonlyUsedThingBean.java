/*
 * Carries the room id and name, item name, nickname and image URL of one entry as five nullable
 * strings, filled through plain setters and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in one fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR is the entry point Android uses to rebuild an instance
 * from a Parcel.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonlyUsedThingBean implements Parcelable {
    /**
     * Room_Id : room_id_1
     * Thing_Name : targetName
     * Room_Name : 厨房
     * Thing_Nick_Name : 目标昵称
     */

    private String Room_Id;
    private String Thing_Name;
    private String Room_Name;
    private String Thing_Nick_Name;
    private String Thing_Image_Url;

    public CommonlyUsedThingBean() {
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getRoom_Name() {
        return Room_Name;
    }

    public String getThing_Image_Url() {
        return Thing_Image_Url;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getThing_Nick_Name() {
        return Thing_Nick_Name;
    }

    public void setRoom_Id(String room_Id) {
        Room_Id = room_Id;
    }

    public void setRoom_Name(String room_Name) {
        Room_Name = room_Name;
    }

    public void setThing_Image_Url(String thing_Image_Url) {
        Thing_Image_Url = thing_Image_Url;
    }

    public void setThing_Name(String thing_Name) {
        Thing_Name = thing_Name;
    }

    public void setThing_Nick_Name(String thing_Nick_Name) {
        Thing_Nick_Name = thing_Nick_Name;
    }

    @Override
    public String toString() {
        return "CommonlyUsedThingBean{" +
                "Room_Id='" + Room_Id + '\'' +
                ", Thing_Name='" + Thing_Name + '\'' +
                ", Room_Name='" + Room_Name + '\'' +
                ", Thing_Nick_Name='" + Thing_Nick_Name + '\'' +
                ", Thing_Image_Url='" + Thing_Image_Url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only positions, so this order must match the constructor
        // below exactly; a new field goes at the end of both.
        dest.writeString(this.Room_Id);
        dest.writeString(this.Thing_Name);
        dest.writeString(this.Room_Name);
        dest.writeString(this.Thing_Nick_Name);
        dest.writeString(this.Thing_Image_Url);
    }

    /**
     * Reads in the same order as writeToParcel; swapping two reads would silently put, say, the
     * room name into Thing_Name.
     */
    protected CommonlyUsedThingBean(Parcel in) {
        this.Room_Id = in.readString();
        this.Thing_Name = in.readString();
        this.Room_Name = in.readString();
        this.Thing_Nick_Name = in.readString();
        this.Thing_Image_Url = in.readString();
    }

    /**
     * Android finds this static field by name when unmarshalling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<CommonlyUsedThingBean> CREATOR = new Parcelable.Creator<CommonlyUsedThingBean>() {
        @Override
        public CommonlyUsedThingBean createFromParcel(Parcel source) {
            return new CommonlyUsedThingBean(source);
        }

        @Override
        public CommonlyUsedThingBean[] newArray(int size) {
            return new CommonlyUsedThingBean[size];
        }
    };
}
