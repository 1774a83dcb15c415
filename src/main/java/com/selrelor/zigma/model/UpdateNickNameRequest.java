/*
 * Extends BaseRequest with one Nickname string and stays Parcelable by chaining to the parent, so
 * the parent's fields come first in the Parcel and Nickname comes after them.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateNickNameRequest extends BaseRequest {
    private String Nickname;

    public UpdateNickNameRequest() {
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes before Nickname to mirror the constructor, which calls super(in)
        // before reading Nickname. Reversing either side misreads the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Nickname);
    }

    protected UpdateNickNameRequest(Parcel in) {
        super(in);
        this.Nickname = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared on this class so that unparceling builds an UpdateNickNameRequest, Nickname
     * included.
     */
    public static final Parcelable.Creator<UpdateNickNameRequest> CREATOR = new Parcelable.Creator<UpdateNickNameRequest>() {
        @Override
        public UpdateNickNameRequest createFromParcel(Parcel source) {
            return new UpdateNickNameRequest(source);
        }

        @Override
        public UpdateNickNameRequest[] newArray(int size) {
            return new UpdateNickNameRequest[size];
        }
    };
}
