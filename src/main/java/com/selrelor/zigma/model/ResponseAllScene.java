/*
 * Holds a response that gives a family id and the list of scenes that belong to it, on top of the
 * base response fields. In a Parcel, the parent's data comes first, then Family_Id, then the
 * scenes as a typed list. The protected constructor reads them in that order and uses
 * SceneBean.CREATOR to rebuild each scene.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseAllScene extends BaseLambdaResponse {

    private String Family_Id;
    /**
     * The setter stores the caller's list as given, and the getter returns this same reference.
     */
    private List<SceneBean> Scene;

    public ResponseAllScene() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public List<SceneBean> getScene() {
        return Scene;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setScene(List<SceneBean> Scene) {
        this.Scene = Scene;
    }


    @Override
    public String toString() {
        return "ResponseAllScene{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Scene=" + Scene +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        // writeTypedList stores the count and then each element's own data with no class names, so
        // the reader must know the element type. A null list is written as a count of -1.
        dest.writeTypedList(this.Scene);
    }


    protected ResponseAllScene(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // If the stored count was -1, createTypedArrayList returns null, so a null Scene stays
        // null after the round trip.
        this.Scene = in.createTypedArrayList(SceneBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseAllScene> CREATOR = new Parcelable.Creator<ResponseAllScene>() {
        @Override
        public ResponseAllScene createFromParcel(Parcel source) {
            return new ResponseAllScene(source);
        }

        @Override
        public ResponseAllScene[] newArray(int size) {
            return new ResponseAllScene[size];
        }
    };
}
