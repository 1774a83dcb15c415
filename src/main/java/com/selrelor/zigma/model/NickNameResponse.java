/*
 * Carries a nickname returned in a response and extends BaseLambdaResponse, adding one string
 * after the base class's own Parcel data.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NickNameResponse extends BaseLambdaResponse {

    /**
     * Nickname : great house
     */

    private String Nickname;

    public NickNameResponse() {
    }

    /**
     * The superclass fields are read first because writeToParcel calls super before it writes
     * Nickname, so the two methods must stay in step.
     */
    protected NickNameResponse(Parcel in) {
        super(in);
        Nickname = in.readString();
    }

    /**
     * Android uses this Creator to rebuild the response from a Parcel.
     */
    public static final Parcelable.Creator<NickNameResponse> CREATOR = new Parcelable.Creator<NickNameResponse>() {
        @Override
        public NickNameResponse createFromParcel(Parcel in) {
            return new NickNameResponse(in);
        }

        @Override
        public NickNameResponse[] newArray(int size) {
            return new NickNameResponse[size];
        }
    };

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Nickname);
    }
}
