/*
 * Holds a single Identity_Id string and parcels it as the first value of a subclass's Parcel.
 * BaseRequestQueryBean calls super.writeToParcel and super(in) before handling its own field, so
 * Identity_Id always precedes it.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseLambdaRequest implements Parcelable {
    private String Identity_Id;

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public void setIdentity_Id(String identity_Id) {
        Identity_Id = identity_Id;
    }

    @Override
    public String toString() {
        return "BaseLambdaRequest{" +
                "Identity_Id='" + Identity_Id + '\'' +
                '}';
    }

    public BaseLambdaRequest() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Identity_Id);
    }

    /**
     * Protected so that subclass Parcel constructors call it first, which consumes Identity_Id
     * before their own reads.
     */
    protected BaseLambdaRequest(Parcel in) {
        this.Identity_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
