/*
 * Wraps a single StateBean so it can be parceled on its own or as part of a ThingBean.
 * writeToParcel and the Parcel constructor each handle just that one field.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThingShadowBean implements Parcelable {
    private StateBean state;

    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ThingShadowBean{" +
                "state=" + state +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the state's class name and contents, or a null marker. The constructor reads it
        // back with StateBean's class loader so that its CREATOR can be found.
        dest.writeParcelable(this.state, flags);
    }

    public ThingShadowBean() {
    }

    protected ThingShadowBean(Parcel in) {
        this.state = in.readParcelable(StateBean.class.getClassLoader());
    }

    public static final Creator<ThingShadowBean> CREATOR = new Creator<ThingShadowBean>() {
        @Override
        public ThingShadowBean createFromParcel(Parcel source) {
            return new ThingShadowBean(source);
        }

        @Override
        public ThingShadowBean[] newArray(int size) {
            return new ThingShadowBean[size];
        }
    };
}
