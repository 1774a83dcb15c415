/*
 * Holds a user account and an identity identifier and implements Parcelable directly rather than
 * through a base request, so its parcel holds just these two strings. writeToParcel writes
 * User_Account then Identity_Id, and the Parcel constructor reads them in that order; either may
 * be null, which Parcel stores and returns as null.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestContentBean implements Parcelable {

    private String User_Account;
    private String Identity_Id;

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public void setIdentity_Id(String Identity_Id) {
        this.Identity_Id = Identity_Id;
    }

    public void setUser_Account(String User_Account) {
        this.User_Account = User_Account;
    }

    @Override
    public String toString() {
        return "RequestContentBean{" +
                "User_Account='" + User_Account + '\'' +
                ", Identity_Id='" + Identity_Id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.User_Account);
        dest.writeString(this.Identity_Id);
    }

    public RequestContentBean() {
    }

    /**
     * There is no super(in) here: the parcel starts directly with User_Account, unlike the
     * subclasses that read base fields first.
     */
    protected RequestContentBean(Parcel in) {
        this.User_Account = in.readString();
        this.Identity_Id = in.readString();
    }

    public static final Creator<RequestContentBean> CREATOR = new Creator<RequestContentBean>() {
        @Override
        public RequestContentBean createFromParcel(Parcel source) {
            return new RequestContentBean(source);
        }

        @Override
        public RequestContentBean[] newArray(int size) {
            return new RequestContentBean[size];
        }
    };
}
