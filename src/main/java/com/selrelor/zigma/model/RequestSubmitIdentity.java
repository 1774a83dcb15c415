/*
 * Request body carrying a user account and region info alongside the BaseLambdaRequest fields,
 * made Parcelable. writeToParcel appends User_Account then Region_Info after the base data, and
 * the Parcel constructor reads them back in the same sequence. The getters are declared in the
 * opposite order to that parcel layout, and only the parcel order matters.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestSubmitIdentity extends BaseLambdaRequest {

    private String User_Account;
    private String Region_Info;

    public RequestSubmitIdentity() {
    }

    public String getRegion_Info() {
        return Region_Info;
    }

    public void setRegion_Info(String Region_Info) {
        this.Region_Info = Region_Info;
    }


    public String getUser_Account() {
        return User_Account;
    }

    public void setUser_Account(String User_Account) {
        this.User_Account = User_Account;
    }

    /**
     * The returned text lists only User_Account and Region_Info.
     */
    @Override
    public String toString() {
        super.toString();
        return "RequestSubmitIdentity{" +
                "User_Account='" + User_Account + '\'' +
                ", Region_Info='" + Region_Info + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.User_Account);
        dest.writeString(this.Region_Info);
    }

    /**
     * The read order here, not the field or getter order, defines the parcel layout that
     * writeToParcel must match.
     */
    protected RequestSubmitIdentity(Parcel in) {
        super(in);
        this.User_Account = in.readString();
        this.Region_Info = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestSubmitIdentity> CREATOR = new Parcelable.Creator<RequestSubmitIdentity>() {
        @Override
        public RequestSubmitIdentity createFromParcel(Parcel source) {
            return new RequestSubmitIdentity(source);
        }

        @Override
        public RequestSubmitIdentity[] newArray(int size) {
            return new RequestSubmitIdentity[size];
        }
    };
}
