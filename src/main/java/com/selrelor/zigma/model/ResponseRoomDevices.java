/*
 * Carries one room's family id, room id and ThingBean list alongside the BaseLambdaResponse
 * fields, and flattens them to an Android Parcel. The superclass part is written and read first,
 * then the two ids, then the list. writeToParcel and the Parcel constructor must keep this same
 * order, or later fields would be read from the wrong bytes.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseRoomDevices extends BaseLambdaResponse implements Parcelable{
    public ResponseRoomDevices() {
    }

    private String Family_Id;
    private String Room_Id;
    private List<ThingBean> Thing;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public List<ThingBean> getThing() {
        return Thing;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setThing(List<ThingBean> Thing) {
        this.Thing = Thing;
    }

    @Override
    public String toString() {
        return "ResponseRoomDevices{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Room_Id='" + Room_Id + '\'' +
                ", Thing=" + Thing +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
        // Each ThingBean is written through its own writeToParcel, and the constructor rebuilds
        // them with ThingBean.CREATOR, so that class's read and write must also stay in step.
        dest.writeTypedList(this.Thing);
    }

    protected ResponseRoomDevices(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
        this.Thing = in.createTypedArrayList(ThingBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseRoomDevices> CREATOR = new Parcelable.Creator<ResponseRoomDevices>() {
        @Override
        public ResponseRoomDevices createFromParcel(Parcel source) {
            return new ResponseRoomDevices(source);
        }

        @Override
        public ResponseRoomDevices[] newArray(int size) {
            return new ResponseRoomDevices[size];
        }
    };


}
