/*
 * Holds one scene's family id, scene id and the ThingBean list in it, in addition to the
 * BaseLambdaResponse fields, and copies them into and out of an Android Parcel. Order in the
 * Parcel is superclass fields, family id, scene id, then the list, and the reading constructor
 * mirrors it exactly.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseSceneDetail extends BaseLambdaResponse implements Parcelable{

    private String Family_Id;
    private String Scene_Id;
    private List<ThingBean> Thing;

    public ResponseSceneDetail() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getScene_Id() {
        return Scene_Id;
    }

    public List<ThingBean> getThing() {
        return Thing;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setScene_Id(String Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    public void setThing(List<ThingBean> Thing) {
        this.Thing = Thing;
    }

    /**
     * Returning 0 means none of the written content holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Scene_Id);
        dest.writeTypedList(this.Thing);
    }

    protected ResponseSceneDetail(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Scene_Id = in.readString();
        // Gives a new ArrayList with one ThingBean per entry made by ThingBean.CREATOR, or null
        // when null was written.
        this.Thing = in.createTypedArrayList(ThingBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseSceneDetail> CREATOR = new Parcelable.Creator<ResponseSceneDetail>() {
        @Override
        public ResponseSceneDetail createFromParcel(Parcel source) {
            return new ResponseSceneDetail(source);
        }

        @Override
        public ResponseSceneDetail[] newArray(int size) {
            return new ResponseSceneDetail[size];
        }
    };
}
