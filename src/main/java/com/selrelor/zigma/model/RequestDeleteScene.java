/*
 * Holds an Identity_Id, a Family_Id and a list of Scene_Id values on top of BaseLambdaResponse,
 * and carries them through an Android Parcel. writeToParcel appends Identity_Id, Family_Id and the
 * list after the base class's data, and the protected constructor reads the same three in the same
 * order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

import java.util.List;

public class RequestDeleteScene extends BaseLambdaResponse{

    private String Identity_Id;
    private String Family_Id;
    private List<String> Scene_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public List<String> getScene_Id() {
        return Scene_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setIdentity_Id(String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    public void setScene_Id(List<String> Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's data is written first because the protected constructor starts with
        // super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.Identity_Id);
        dest.writeString(this.Family_Id);
        dest.writeStringList(this.Scene_Id);
    }

    public RequestDeleteScene() {
    }

    protected RequestDeleteScene(Parcel in) {
        super(in);
        this.Identity_Id = in.readString();
        this.Family_Id = in.readString();
        // createStringArrayList returns a new list, or null if a null list was written.
        this.Scene_Id = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteScene> CREATOR = new Creator<RequestDeleteScene>() {
        @Override
        public RequestDeleteScene createFromParcel(Parcel source) {
            return new RequestDeleteScene(source);
        }

        @Override
        public RequestDeleteScene[] newArray(int size) {
            return new RequestDeleteScene[size];
        }
    };
}
