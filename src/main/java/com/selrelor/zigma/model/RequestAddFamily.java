/*
 * Holds a family name and a Current_Family flag, and parcels both after the BaseLambdaRequest
 * fields, with the Parcel constructor reading them back in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestAddFamily extends BaseLambdaRequest implements Parcelable {

    /**
     * Family_Name : UU
     * Current_Family : false
     */

    private String Family_Name;
    private boolean Current_Family;

    public RequestAddFamily() {
    }

    protected RequestAddFamily(Parcel in) {
        super(in);
        Family_Name = in.readString();
        // The flag travels as a single byte written by writeToParcel, 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        Current_Family = in.readByte() != 0;
    }

    /**
     * Android uses this Creator to rebuild the request from a Parcel or to allocate an array of
     * requests.
     */
    public static final Creator<RequestAddFamily> CREATOR = new Creator<RequestAddFamily>() {
        @Override
        public RequestAddFamily createFromParcel(Parcel in) {
            return new RequestAddFamily(in);
        }

        @Override
        public RequestAddFamily[] newArray(int size) {
            return new RequestAddFamily[size];
        }
    };

    public String getFamily_Name() {
        return Family_Name;
    }

    public boolean isCurrent_Family() {
        return Current_Family;
    }

    public void setCurrent_Family(boolean Current_Family) {
        this.Current_Family = Current_Family;
    }

    public void setFamily_Name(String Family_Name) {
        this.Family_Name = Family_Name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Family_Name);
        dest.writeByte((byte) (Current_Family ? 1 : 0));
    }
}
