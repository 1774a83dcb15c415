/*
 * Standalone Parcelable request holding an identity id, a family id and a room id, with no
 * base-class data. writeToParcel emits the three strings as Identity_Id, Family_Id, Room_Id, and
 * the protected Parcel constructor consumes them in that order. CREATOR uses that constructor to
 * rebuild an equal object on the receiving side.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestSceneByRoom implements Parcelable {
    private String Identity_Id;
    private String Family_Id;
    private String Room_Id;

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public void setIdentity_Id(String identity_Id) {
        Identity_Id = identity_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String family_Id) {
        Family_Id = family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public void setRoom_Id(String room_Id) {
        Room_Id = room_Id;
    }


    public RequestSceneByRoom() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds only these three strings, so any added field has to be written here and
     * read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Identity_Id);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
    }

    protected RequestSceneByRoom(Parcel in) {
        this.Identity_Id = in.readString();
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
    }

    public static final Parcelable.Creator<RequestSceneByRoom> CREATOR = new Parcelable.Creator<RequestSceneByRoom>() {
        @Override
        public RequestSceneByRoom createFromParcel(Parcel source) {
            return new RequestSceneByRoom(source);
        }

        @Override
        public RequestSceneByRoom[] newArray(int size) {
            return new RequestSceneByRoom[size];
        }
    };
}
