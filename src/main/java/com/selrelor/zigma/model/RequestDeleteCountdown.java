/*
 * Adds a list of Auto_Id values to the BaseRequestQueryBean fields and carries them through a
 * Parcel. The base bean's data is written and read first, followed by the list.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

import java.util.List;

public class RequestDeleteCountdown extends BaseRequestQueryBean {
    private List<String> Auto_Id;


    public List<String> getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(List<String> Auto_Id) {
        this.Auto_Id = Auto_Id;
    }


    @Override
    public String toString() {
        return "RequestDeleteCountdown{" +
                "Auto_Id=" + Auto_Id +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written with its length, so a null list and an empty list stay distinct when
        // read back.
        dest.writeStringList(this.Auto_Id);
    }

    public RequestDeleteCountdown() {
    }

    protected RequestDeleteCountdown(Parcel in) {
        super(in);
        // A fresh ArrayList is built from the parcel data.
        this.Auto_Id = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteCountdown> CREATOR = new Creator<RequestDeleteCountdown>() {
        @Override
        public RequestDeleteCountdown createFromParcel(Parcel source) {
            return new RequestDeleteCountdown(source);
        }

        @Override
        public RequestDeleteCountdown[] newArray(int size) {
            return new RequestDeleteCountdown[size];
        }
    };
}
