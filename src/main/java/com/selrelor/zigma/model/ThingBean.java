/*
 * Describes one thing and where it sits: its name and nickname, room id and name, image URL,
 * creation timestamp, three nullable Boolean flags and a nested ThingShadowBean. Instances move
 * between components as Parcelables. writeToParcel and the Parcel constructor walk the ten fields
 * in one shared order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThingBean implements Parcelable {
    private String Room_Id;
    private String Thing_Name;
    /**
     * The nested shadow object is parceled as its own Parcelable, so its state travels inside this
     * bean.
     */
    private ThingShadowBean Thing_Shadow;
    /**
     * This is a boxed Boolean rather than boolean, so an unset flag stays null, and the parcel
     * code keeps that null through writeValue and readValue.
     */
    private Boolean Is_CommonlyUsed_Thing;

    private String Thing_Nick_Name;
    private String Room_Name;

    private Boolean Default_Room;
    /**
     * This is a primitive long, so it is 0 when never set rather than null.
     */
    private long Create_Timestamp;

    private Boolean Is_Admin;
    private String Thing_Image_Url;

    public long getCreate_Timestamp() {
        return Create_Timestamp;
    }

    public Boolean getDefault_Room() {
        return Default_Room;
    }

    public Boolean getIs_Admin() {
        return Is_Admin;
    }

    public Boolean getIs_CommonlyUsed_Thing() {
        return Is_CommonlyUsed_Thing;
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

    public ThingShadowBean getThing_Shadow() {
        return Thing_Shadow;
    }

    public void setCreate_Timestamp(long create_Timestamp) {
        Create_Timestamp = create_Timestamp;
    }

    public void setDefault_Room(Boolean default_Room) {
        Default_Room = default_Room;
    }

    public void setIs_Admin(Boolean is_Admin) {
        Is_Admin = is_Admin;
    }

    public void setIs_CommonlyUsed_Thing(Boolean is_CommonlyUsed_Thing) {
        Is_CommonlyUsed_Thing = is_CommonlyUsed_Thing;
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

    public void setThing_Shadow(ThingShadowBean thing_Shadow) {
        Thing_Shadow = thing_Shadow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor: each write needs a
        // read of the same kind at the same position, or every later field reads shifted data.
        dest.writeString(this.Room_Id);
        dest.writeString(this.Thing_Name);
        // Writes the shadow's class name and contents, or a null marker, so a missing shadow comes
        // back as null.
        dest.writeParcelable(this.Thing_Shadow, flags);
        // writeValue tags the value with its type, which lets a null Boolean survive the round
        // trip, whereas unboxing a null into writeInt would throw.
        dest.writeValue(this.Is_CommonlyUsed_Thing);
        dest.writeString(this.Thing_Nick_Name);
        dest.writeString(this.Room_Name);
        dest.writeValue(this.Default_Room);
        dest.writeLong(this.Create_Timestamp);
        dest.writeValue(this.Is_Admin);
        dest.writeString(this.Thing_Image_Url);
    }

    public ThingBean() {
    }

    protected ThingBean(Parcel in) {
        this.Room_Id = in.readString();
        this.Thing_Name = in.readString();
        // The class loader of ThingShadowBean is needed to find its CREATOR when the shadow is
        // rebuilt.
        this.Thing_Shadow = in.readParcelable(ThingShadowBean.class.getClassLoader());
        // Reads back the tagged value and gives null when null was written. The cast holds because
        // the matching write stored a Boolean or null.
        this.Is_CommonlyUsed_Thing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.Thing_Nick_Name = in.readString();
        this.Room_Name = in.readString();
        this.Default_Room = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.Create_Timestamp = in.readLong();
        this.Is_Admin = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.Thing_Image_Url = in.readString();
    }

    public static final Creator<ThingBean> CREATOR = new Creator<ThingBean>() {
        @Override
        public ThingBean createFromParcel(Parcel source) {
            return new ThingBean(source);
        }

        @Override
        public ThingBean[] newArray(int size) {
            return new ThingBean[size];
        }
    };
}
