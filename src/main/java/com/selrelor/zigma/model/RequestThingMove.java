/*
 * Request body pairing a thing name with a remove-room bean and an add-room bean, layered on the
 * BaseLambdaRequest fields. writeToParcel writes the base data, then the name, then each bean as a
 * nested Parcelable. The Parcel constructor reads them back in that order, so each bean's own
 * Parcelable code runs inside this one's.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestThingMove extends BaseLambdaRequest {

    private String Thing_Name;
    private RemoveRoomInfoBean Remove_Room_Info;
    private AddRoomInfoBean Add_Room_Info;

    public RequestThingMove() {
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public RemoveRoomInfoBean getRemove_Room_Info() {
        return Remove_Room_Info;
    }

    public void setRemove_Room_Info(RemoveRoomInfoBean Remove_Room_Info) {
        this.Remove_Room_Info = Remove_Room_Info;
    }

    public AddRoomInfoBean getAdd_Room_Info() {
        return Add_Room_Info;
    }

    public void setAdd_Room_Info(AddRoomInfoBean Add_Room_Info) {
        this.Add_Room_Info = Add_Room_Info;
    }

    @Override
    public String toString() {
        return "RequestThingMove{" +
                "Thing_Name='" + Thing_Name + '\'' +
                ", Remove_Room_Info=" + Remove_Room_Info +
                ", Add_Room_Info=" + Add_Room_Info +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Thing_Name);
        // writeParcelable records the bean's class name before its contents, so a null bean is
        // accepted and readParcelable later returns null for it.
        dest.writeParcelable(this.Remove_Room_Info, flags);
        dest.writeParcelable(this.Add_Room_Info, flags);
    }

    protected RequestThingMove(Parcel in) {
        super(in);
        this.Thing_Name = in.readString();
        // Each bean's own class loader is passed so the recorded class name can be resolved when
        // the parcel is read in another component or process.
        this.Remove_Room_Info = in.readParcelable(RemoveRoomInfoBean.class.getClassLoader());
        this.Add_Room_Info = in.readParcelable(AddRoomInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestThingMove> CREATOR = new Parcelable.Creator<RequestThingMove>() {
        @Override
        public RequestThingMove createFromParcel(Parcel source) {
            return new RequestThingMove(source);
        }

        @Override
        public RequestThingMove[] newArray(int size) {
            return new RequestThingMove[size];
        }
    };
}
