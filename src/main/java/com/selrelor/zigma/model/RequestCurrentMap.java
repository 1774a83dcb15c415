/*
 * Carries User_APP and Thing_Name on top of the base request through an Android Parcel.
 * writeToParcel appends the two strings after the base request's data, and the protected
 * constructor reads them back in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestCurrentMap extends BaseLambdaRequest implements Parcelable {

    private String User_APP;
    private String Thing_Name;

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getUser_APP() {
        return User_APP;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public void setUser_APP(String User_APP) {
        this.User_APP = User_APP;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the protected constructor calls super(in) before reading
        // User_APP and Thing_Name.
        super.writeToParcel(dest, flags);
        dest.writeString(this.User_APP);
        dest.writeString(this.Thing_Name);
    }

    public RequestCurrentMap() {
    }

    protected RequestCurrentMap(Parcel in) {
        super(in);
        // Same order as writeToParcel: User_APP, then Thing_Name.
        this.User_APP = in.readString();
        this.Thing_Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestCurrentMap> CREATOR = new Creator<RequestCurrentMap>() {
        @Override
        public RequestCurrentMap createFromParcel(Parcel source) {
            return new RequestCurrentMap(source);
        }

        @Override
        public RequestCurrentMap[] newArray(int size) {
            return new RequestCurrentMap[size];
        }
    };
}
