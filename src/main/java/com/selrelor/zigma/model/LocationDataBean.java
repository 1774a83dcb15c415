/*
 * Wraps a single string field, xxxx, and carries it between Android components as a Parcelable,
 * writing and reading just that one string.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationDataBean implements Parcelable {


    /**
     * xxxx : xxxx
     */

    private String xxxx;

    public LocationDataBean() {
    }

    public String getXxxx() {
        return xxxx;
    }

    public void setXxxx(String xxxx) {
        this.xxxx = xxxx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one value is parceled, so any field added later must be written here and read in
        // the constructor at the same position.
        dest.writeString(this.xxxx);
    }

    protected LocationDataBean(Parcel in) {
        this.xxxx = in.readString();
    }

    public static final Parcelable.Creator<LocationDataBean> CREATOR = new Parcelable.Creator<LocationDataBean>() {
        @Override
        public LocationDataBean createFromParcel(Parcel source) {
            return new LocationDataBean(source);
        }

        @Override
        public LocationDataBean[] newArray(int size) {
            return new LocationDataBean[size];
        }
    };
}
