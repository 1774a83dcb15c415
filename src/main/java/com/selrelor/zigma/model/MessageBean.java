/*
 * Holds one status message about a device, including a nested current-status bean, and lets it
 * move between Android components as a Parcel. The fields use the same keys as the sample below,
 * and the getters and setters store and return them without checks. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel stores values by position
 * and keeps no field names.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {

    /**
     * Current_Status : {"Generic":{"Brightness":6.3,"Power":false}}
     * Error_Info : Success
     * Message_Id : ce290c5d-b0f1-45ff-9c79-ae9d24c1c025
     * Message_Type : Heartbeat
     * New_Admin :
     * Thing_Name : 208701f66f4644b537089552d67504ea_01
     * Thing_Nick_Name : 1
     */

    private CurrentStatusBean Current_Status;
    private String Error_Info;
    private String Message_Id;
    /**
     * Message_Time is the only primitive field, so a bean whose time was never set parcels it as
     * 0.
     */
    private long Message_Time;
    private String Message_Type;
    private String New_Admin;
    private String Thing_Name;
    private String Thing_Nick_Name;

    public MessageBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: Thing_Name,
     * Thing_Nick_Name, Error_Info, Message_Time, Message_Type, Message_Id, New_Admin, then
     * Current_Status. Swapping any two reads would push every later value into the wrong field.
     */
    protected MessageBean(Parcel in) {
        Thing_Name = in.readString();
        Thing_Nick_Name = in.readString();
        Error_Info = in.readString();
        Message_Time = in.readLong();
        Message_Type = in.readString();
        Message_Id = in.readString();
        New_Admin = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable stored, and
        // a Current_Status written as null reads back as null.
        Current_Status = in.readParcelable(CurrentStatusBean.class.getClassLoader());
    }

    /**
     * Android uses this Creator to rebuild beans from a Parcel and to allocate the array when a
     * typed array of beans is read.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    public CurrentStatusBean getCurrent_Status() {
        return Current_Status;
    }

    public String getError_Info() {
        return Error_Info;
    }

    public String getMessage_Id() {
        return Message_Id;
    }

    public long getMessage_Time() {
        return Message_Time;
    }

    public String getMessage_Type() {
        return Message_Type;
    }

    public String getNew_Admin() {
        return New_Admin;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getThing_Nick_Name() {
        return Thing_Nick_Name;
    }

    public void setCurrent_Status(CurrentStatusBean Current_Status) {
        this.Current_Status = Current_Status;
    }

    public void setError_Info(String Error_Info) {
        this.Error_Info = Error_Info;
    }

    public void setMessage_Id(String Message_Id) {
        this.Message_Id = Message_Id;
    }

    public void setMessage_Time(long Message_Time) {
        this.Message_Time = Message_Time;
    }

    public void setMessage_Type(String Message_Type) {
        this.Message_Type = Message_Type;
    }

    public void setNew_Admin(String New_Admin) {
        this.New_Admin = New_Admin;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public void setThing_Nick_Name(String Thing_Nick_Name) {
        this.Thing_Nick_Name = Thing_Nick_Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Thing_Name);
        dest.writeString(Thing_Nick_Name);
        dest.writeString(Error_Info);
        dest.writeLong(Message_Time);
        dest.writeString(Message_Type);
        dest.writeString(Message_Id);
        dest.writeString(New_Admin);
        dest.writeParcelable(Current_Status, flags);
    }
}
