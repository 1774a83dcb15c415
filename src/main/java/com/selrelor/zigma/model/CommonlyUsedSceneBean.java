/*
 * Holds one scene entry (id, name, room id, room name and an int image number) and passes it
 * through a Parcel. The four strings and the int are written and read in one shared order, so
 * writeToParcel and the Parcel constructor must change together. The CREATOR rebuilds an instance
 * on the receiving side.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonlyUsedSceneBean implements Parcelable {
    private String Scene_Id;
    private String Scene_Name;
    private String Room_Id;
    private String Room_Name;
    /**
     * Stored as a plain int with no range check. If it was never set, the default is 0, and that 0
     * survives parcelling.
     */
    private int Scene_Image_Number;

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getRoom_Name() {
        return Room_Name;
    }

    public String getScene_Id() {
        return Scene_Id;
    }

    public int getScene_Image_Number() {
        return Scene_Image_Number;
    }

    public String getScene_Name() {
        return Scene_Name;
    }

    public void setRoom_Id(String room_Id) {
        Room_Id = room_Id;
    }

    public void setRoom_Name(String room_Name) {
        Room_Name = room_Name;
    }

    public void setScene_Id(String scene_Id) {
        Scene_Id = scene_Id;
    }

    public void setScene_Image_Number(int scene_Image_Number) {
        Scene_Image_Number = scene_Image_Number;
    }

    public void setScene_Name(String scene_Name) {
        Scene_Name = scene_Name;
    }

    @Override
    public String toString() {
        // Prints Scene_Id, Scene_Name and Scene_Image_Number only, so Room_Id and Room_Name do not
        // appear in this output.
        return "CommonlyUsedSceneBean{" +
                "Scene_Id='" + Scene_Id + '\'' +
                ", Scene_Name='" + Scene_Name + '\'' +
                ", Scene_Image_Number=" + Scene_Image_Number +
                '}';
    }

    public CommonlyUsedSceneBean() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is Scene_Id, Scene_Name, Room_Id, Room_Name, then the int. Since the first four
        // are all Strings, a reordering would swap their values silently instead of failing.
        dest.writeString(this.Scene_Id);
        dest.writeString(this.Scene_Name);
        dest.writeString(this.Room_Id);
        dest.writeString(this.Room_Name);
        dest.writeInt(this.Scene_Image_Number);
    }

    /**
     * Reads the same five values in the order they were written. A null String written for any
     * field reads back as null.
     */
    protected CommonlyUsedSceneBean(Parcel in) {
        this.Scene_Id = in.readString();
        this.Scene_Name = in.readString();
        this.Room_Id = in.readString();
        this.Room_Name = in.readString();
        this.Scene_Image_Number = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<CommonlyUsedSceneBean> CREATOR = new Parcelable.Creator<CommonlyUsedSceneBean>() {
        @Override
        public CommonlyUsedSceneBean createFromParcel(Parcel source) {
            return new CommonlyUsedSceneBean(source);
        }

        @Override
        public CommonlyUsedSceneBean[] newArray(int size) {
            return new CommonlyUsedSceneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
