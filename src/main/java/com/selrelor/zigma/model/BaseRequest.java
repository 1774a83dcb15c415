/*
 * Holds one User_Account string and parcels it as a single value. The protected Parcel constructor
 * reads that string back, so any subclass that adds fields must write and read them after calling
 * the super methods.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseRequest implements Parcelable {
    private String User_Account;

    public String getUser_Account() {
        return User_Account;
    }

    public void setUser_Account(String user_Account) {
        User_Account = user_Account;
    }

    public BaseRequest() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.User_Account);
    }

    protected BaseRequest(Parcel in) {
        this.User_Account = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
