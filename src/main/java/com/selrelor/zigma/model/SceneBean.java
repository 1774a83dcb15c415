/*
 * Describes one scene: its id, name, creation time, an image number, a commonly-used flag, and the
 * id and name of its room. It copies all of these into and out of an Android Parcel. It has no
 * superclass part, so the Parcel data starts with the scene id. ResultQuerySceneByRoom writes a
 * list of these with writeTypedList and rebuilds it with SceneBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SceneBean implements Parcelable {
    public SceneBean() {
    }

    private String Scene_Id;
    private boolean Is_CommonlyUsed_Scene;
    private int Create_Time;
    private String Scene_Name;
    /**
     * An int whose meaning this class doesn't define; it only stores the value and passes it
     * through the Parcel.
     */
    private int Scene_Image_Number;
    private String Room_Id;
    private String Room_Name;


    public int getCreate_Time() {
        return Create_Time;
    }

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

    public boolean isIs_CommonlyUsed_Scene() {
        return Is_CommonlyUsed_Scene;
    }

    public void setCreate_Time(int Create_Time) {
        this.Create_Time = Create_Time;
    }

    public void setIs_CommonlyUsed_Scene(boolean Is_CommonlyUsed_Scene) {
        this.Is_CommonlyUsed_Scene = Is_CommonlyUsed_Scene;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setRoom_Name(String Room_Name) {
        this.Room_Name = Room_Name;
    }

    public void setScene_Id(String Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    public void setScene_Image_Number(int Scene_Image_Number) {
        this.Scene_Image_Number = Scene_Image_Number;
    }

    public void setScene_Name(String Scene_Name) {
        this.Scene_Name = Scene_Name;
    }

    @Override
    public String toString() {
        return "SceneBean{" +
                "Scene_Id='" + Scene_Id + '\'' +
                ", Is_CommonlyUsed_Scene=" + Is_CommonlyUsed_Scene +
                ", Create_Time=" + Create_Time +
                ", Scene_Name='" + Scene_Name + '\'' +
                ", Scene_Image_Number=" + Scene_Image_Number +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Scene_Id);
        // The flag becomes byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.Is_CommonlyUsed_Scene ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Create_Time);
        dest.writeString(this.Scene_Name);
        dest.writeInt(this.Scene_Image_Number);
        // Room id and name go last, so the constructor reads them last. A null string is written
        // as a marker and read back as null.
        dest.writeString(this.Room_Id);
        dest.writeString(this.Room_Name);
    }

    /**
     * Reads the seven values in the exact order writeToParcel wrote them: string, byte, int,
     * string, int, string, string. Changing one method without the other would shift every later
     * value.
     */
    protected SceneBean(Parcel in) {
        this.Scene_Id = in.readString();
        this.Is_CommonlyUsed_Scene = in.readByte() != 0;
        this.Create_Time = in.readInt();
        this.Scene_Name = in.readString();
        this.Scene_Image_Number = in.readInt();
        this.Room_Id = in.readString();
        this.Room_Name = in.readString();
    }

    public static final Parcelable.Creator<SceneBean> CREATOR = new Parcelable.Creator<SceneBean>() {
        @Override
        public SceneBean createFromParcel(Parcel source) {
            return new SceneBean(source);
        }

        @Override
        public SceneBean[] newArray(int size) {
            return new SceneBean[size];
        }
    };
}
