/*
 * Request body identifying one scene within a family, extending BaseLambdaRequest and Parcelable
 * through it. The base fields are flattened first, then Family_Id and Scene_Id. The Parcel
 * constructor mirrors that sequence so CREATOR can restore the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestSceneDetail extends BaseLambdaRequest {

    private String Family_Id;
    private String Scene_Id;

    public RequestSceneDetail() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public String getScene_Id() {
        return Scene_Id;
    }

    public void setScene_Id(String Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Scene_Id);
    }

    /**
     * super(in) must run before the two string reads because the base class wrote its data ahead
     * of them; an id written as null comes back as null.
     */
    protected RequestSceneDetail(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Scene_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestSceneDetail> CREATOR = new Parcelable.Creator<RequestSceneDetail>() {
        @Override
        public RequestSceneDetail createFromParcel(Parcel source) {
            return new RequestSceneDetail(source);
        }

        @Override
        public RequestSceneDetail[] newArray(int size) {
            return new RequestSceneDetail[size];
        }
    };
}
