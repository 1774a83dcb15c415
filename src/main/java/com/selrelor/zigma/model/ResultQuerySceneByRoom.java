/*
 * Holds the scenes of one room, as a family id, a room id and a SceneBean list, alongside the
 * BaseLambdaResponse fields, and copies them to and from an Android Parcel. The superclass part
 * goes first, then both ids, then the list, and the Parcel constructor reads them in the same
 * sequence.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultQuerySceneByRoom extends BaseLambdaResponse implements Parcelable{
    public ResultQuerySceneByRoom() {
    }

    private String Family_Id;
    private String Room_Id;
    private List<SceneBean> Scene;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public List<SceneBean> getScene() {
        return Scene;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setScene(List<SceneBean> Scene) {
        this.Scene = Scene;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
        // Each SceneBean writes all seven of its fields, including its own room id and name,
        // through SceneBean.writeToParcel. The constructor rebuilds them with SceneBean.CREATOR,
        // and a null list stays null.
        dest.writeTypedList(this.Scene);
    }

    protected ResultQuerySceneByRoom(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
        this.Scene = in.createTypedArrayList(SceneBean.CREATOR);
    }

    public static final Parcelable.Creator<ResultQuerySceneByRoom> CREATOR = new Parcelable.Creator<ResultQuerySceneByRoom>() {
        @Override
        public ResultQuerySceneByRoom createFromParcel(Parcel source) {
            return new ResultQuerySceneByRoom(source);
        }

        @Override
        public ResultQuerySceneByRoom[] newArray(int size) {
            return new ResultQuerySceneByRoom[size];
        }
    };


}
