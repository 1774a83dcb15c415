/*
 * Wraps a single int timestamp alongside the BaseLambdaResponse fields and sends it through an
 * Android Parcel, superclass part first, then the int.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseTimestamp extends BaseLambdaResponse implements Parcelable{

    /**
     * Kept as a 32-bit int, so no value above 2147483647 can be stored; writeInt and readInt move
     * it through the Parcel unchanged.
     */
    private int Timestamp;

    public ResponseTimestamp() {
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.Timestamp);
    }

    protected ResponseTimestamp(Parcel in) {
        super(in);
        // Must come after super(in), because writeToParcel put the superclass fields ahead of it.
        this.Timestamp = in.readInt();
    }

    public static final Parcelable.Creator<ResponseTimestamp> CREATOR = new Parcelable.Creator<ResponseTimestamp>() {
        @Override
        public ResponseTimestamp createFromParcel(Parcel source) {
            return new ResponseTimestamp(source);
        }

        @Override
        public ResponseTimestamp[] newArray(int size) {
            return new ResponseTimestamp[size];
        }
    };
}
