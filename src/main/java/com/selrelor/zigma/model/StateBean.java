/*
 * Wraps one DesiredBean and moves it through an Android Parcel as a single nested Parcelable.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StateBean implements Parcelable {
    public StateBean() {
    }

    private DesiredBean desired;

    public DesiredBean getDesired() {
        return desired;
    }

    public void setDesired(DesiredBean desired) {
        this.desired = desired;
    }

    @Override
    public String toString() {
        return "StateBean{" +
                "desired=" + desired +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, and writes a null
        // marker when desired is null.
        dest.writeParcelable(this.desired, flags);
    }

    protected StateBean(Parcel in) {
        // The DesiredBean class loader lets readParcelable find the class named in the Parcel; a
        // null marker gives back null.
        this.desired = in.readParcelable(DesiredBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StateBean> CREATOR = new Parcelable.Creator<StateBean>() {
        @Override
        public StateBean createFromParcel(Parcel source) {
            return new StateBean(source);
        }

        @Override
        public StateBean[] newArray(int size) {
            return new StateBean[size];
        }
    };
}
