/*
 * Carries three strings (account, old password and new password) as a Parcelable, written and read
 * in that order. The CREATOR rebuilds an instance from a Parcel by reading them back in the same
 * sequence.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePassword implements Parcelable {
    private String User_Account;
    private String Old_Password;
    private String New_Password;

    public String getNew_Password() {
        return New_Password;
    }

    public String getOld_Password() {
        return Old_Password;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public void setNew_Password(String new_Password) {
        New_Password = new_Password;
    }

    public void setOld_Password(String old_Password) {
        Old_Password = old_Password;
    }

    public void setUser_Account(String user_Account) {
        User_Account = user_Account;
    }

    public ChangePassword() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is User_Account, Old_Password, New_Password. Old and new are both Strings, so a
        // swapped order here or in the constructor would exchange them silently rather than fail.
        dest.writeString(this.User_Account);
        dest.writeString(this.Old_Password);
        dest.writeString(this.New_Password);
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. A null written for any of
     * them comes back as null.
     */
    protected ChangePassword(Parcel in) {
        this.User_Account = in.readString();
        this.Old_Password = in.readString();
        this.New_Password = in.readString();
    }

    public static final Parcelable.Creator<ChangePassword> CREATOR = new Parcelable.Creator<ChangePassword>() {
        @Override
        public ChangePassword createFromParcel(Parcel source) {
            return new ChangePassword(source);
        }

        // newArray returns an array of the given size filled with nulls.
        @Override
        public ChangePassword[] newArray(int size) {
            return new ChangePassword[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
