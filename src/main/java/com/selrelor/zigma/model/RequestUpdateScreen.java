/*
 * Holds the data for a scene update: a Scene_Id on top of the fields inherited from the add-screen
 * request, and it is sent through Android Parcels. The parent's fields are written and read first,
 * then Scene_Id. CREATOR rebuilds an object from a Parcel through the protected constructor, so
 * writeToParcel and that constructor must keep the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpdateScreen extends RequestAddScreen {
    private String Scene_Id;

    public String getScene_Id() {
        return Scene_Id;
    }

    public void setScene_Id(String Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    @Override
    public String toString() {
        super.toString();
        return "RequestUpdateScreen{" +
                "Scene_Id='" + Scene_Id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Scene_Id);
    }

    public RequestUpdateScreen() {
        super();
    }

    protected RequestUpdateScreen(Parcel in) {
        super(in);
        // This must come after super(in), since the parent's data comes first in the parcel.
        this.Scene_Id = in.readString();
    }

    public static final Parcelable.Creator<RequestUpdateScreen> CREATOR = new Parcelable.Creator<RequestUpdateScreen>() {
        @Override
        public RequestUpdateScreen createFromParcel(Parcel source) {
            return new RequestUpdateScreen(source);
        }

        @Override
        public RequestUpdateScreen[] newArray(int size) {
            return new RequestUpdateScreen[size];
        }
    };
}
