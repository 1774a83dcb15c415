/*
 * Describes a scene to add for a family and room: a name, an image number, a commonly-used flag,
 * and the devices together with the control state each should take. It extends BaseLambdaRequest
 * and parcels the base fields first, then its six fields in a fixed order that the Parcel
 * constructor repeats.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestAddScreen extends BaseLambdaRequest {

    /**
     * Family_Id : d377e10d5e12f11021bbbcf5ba2ba3a6
     * Is_CommonlyUsed_Scene : true
     * Scene_Name : New_Scene
     * Scene_Image_Number : 0
     * Thing : [{"Thing_Name":"544e6a5be3865308baf5bb0fc5193e65_01","Control_Status":{"Generic":{"Power":true}},"Generic_Mask":"{\"Power\":true}"}]
     * Room_Id : cf4f771962c499fab70b229dc35b3dd0
     */

    private String Family_Id;
    private boolean Is_CommonlyUsed_Scene;
    private String Scene_Name;
    /**
     * Scene_Image_Number is a plain int that is 0 both in the sample and by default, and nothing
     * here checks its range.
     */
    private int Scene_Image_Number;
    /**
     * In the sample each ThingBean holds a Thing_Name, a Control_Status with a Generic section,
     * and a Generic_Mask string naming the controlled property.
     */
    private List<ThingBean> Thing;
    private String Room_Id;

    public RequestAddScreen() {
    }

    /**
     * Reads in the order writeToParcel writes: base fields, Family_Id, the flag byte, Scene_Name,
     * Scene_Image_Number, the device list, then Room_Id.
     */
    protected RequestAddScreen(Parcel in) {
        super(in);
        Family_Id = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // as true.
        Is_CommonlyUsed_Scene = in.readByte() != 0;
        Scene_Name = in.readString();
        Scene_Image_Number = in.readInt();
        // Device entries are rebuilt with ThingBean.CREATOR, and a list that was written as null
        // reads back as null.
        Thing = in.createTypedArrayList(ThingBean.CREATOR);
        Room_Id = in.readString();
    }

    public static final Parcelable.Creator<RequestAddScreen> CREATOR = new Parcelable.Creator<RequestAddScreen>() {
        @Override
        public RequestAddScreen createFromParcel(Parcel in) {
            return new RequestAddScreen(in);
        }

        @Override
        public RequestAddScreen[] newArray(int size) {
            return new RequestAddScreen[size];
        }
    };

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public int getScene_Image_Number() {
        return Scene_Image_Number;
    }

    public String getScene_Name() {
        return Scene_Name;
    }

    public List<ThingBean> getThing() {
        return Thing;
    }

    public boolean isIs_CommonlyUsed_Scene() {
        return Is_CommonlyUsed_Scene;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setIs_CommonlyUsed_Scene(boolean Is_CommonlyUsed_Scene) {
        this.Is_CommonlyUsed_Scene = Is_CommonlyUsed_Scene;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setScene_Image_Number(int Scene_Image_Number) {
        this.Scene_Image_Number = Scene_Image_Number;
    }

    public void setScene_Name(String Scene_Name) {
        this.Scene_Name = Scene_Name;
    }

    public void setThing(List<ThingBean> Thing) {
        this.Thing = Thing;
    }

    @Override
    public String toString() {
        return "RequestAddScreen{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Is_CommonlyUsed_Scene=" + Is_CommonlyUsed_Scene +
                ", Scene_Name='" + Scene_Name + '\'' +
                ", Scene_Image_Number=" + Scene_Image_Number +
                ", Thing=" + Thing +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Family_Id);
        // This boolean-to-byte conversion must stay matched to the readByte comparison in the
        // constructor.
        dest.writeByte((byte) (Is_CommonlyUsed_Scene ? 1 : 0));
        dest.writeString(Scene_Name);
        dest.writeInt(Scene_Image_Number);
        dest.writeTypedList(Thing);
        dest.writeString(Room_Id);
    }
}
