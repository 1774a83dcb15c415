/*
 * Adds an Auto_Id to the fields of BaseRequestQueryBean and keeps them together when passed
 * through a Parcel; the base part is written and read first, then Auto_Id.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestCountDownDetail extends BaseRequestQueryBean {

    private String Auto_Id;

    public String getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Auto_Id);
    }

    public RequestCountDownDetail() {
    }

    protected RequestCountDownDetail(Parcel in) {
        super(in);
        // Must follow super(in), which consumes the base bean's fields; reading it earlier would
        // pick up a base value instead.
        this.Auto_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestCountDownDetail> CREATOR = new Creator<RequestCountDownDetail>() {
        @Override
        public RequestCountDownDetail createFromParcel(Parcel source) {
            return new RequestCountDownDetail(source);
        }

        @Override
        public RequestCountDownDetail[] newArray(int size) {
            return new RequestCountDownDetail[size];
        }
    };
}
