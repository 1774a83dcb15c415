/*
 * Extends RequestAddCountdown with one extra auto id and reuses the parent's fields and parcel
 * layout. writeToParcel lets the parent write everything it owns first and appends Auto_Id last.
 * The Parcel constructor calls super(in) before reading Auto_Id, so it only lines up while the
 * parent reads exactly what it wrote.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestUpdateCountdown extends RequestAddCountdown {

    private String Auto_Id;

    public RequestUpdateCountdown() {
    }

    public String getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    @Override
    public String toString() {
        // Embeds the parent's text first, then this class's Auto_Id.
        return "RequestUpdateCountdown{" +
                super.toString() +
                "Auto_Id='" + Auto_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Auto_Id);
    }

    protected RequestUpdateCountdown(Parcel in) {
        super(in);
        this.Auto_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestUpdateCountdown> CREATOR = new Parcelable.Creator<RequestUpdateCountdown>() {
        @Override
        public RequestUpdateCountdown createFromParcel(Parcel source) {
            return new RequestUpdateCountdown(source);
        }

        @Override
        public RequestUpdateCountdown[] newArray(int size) {
            return new RequestUpdateCountdown[size];
        }
    };
}
