/*
 * Holds four string fields (Type, Value, Key, Url) and carries them across Android component or
 * process boundaries through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. CREATOR is how the platform rebuilds an instance from a Parcel.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuperLinkBean implements Parcelable {
    private String Type;
    private String Value;
    private String Key;
    private String Url;

    public String getKey() {
        return Key;
    }

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getValue() {
        return Value;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        // Prints all four fields, and a null field shows as the text null instead of failing.
        return "SuperLinkBean{" +
                "Type='" + Type + '\'' +
                ", Value='" + Value + '\'' +
                ", Key='" + Key + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order Type, Value, Key, Url must match the read order in the Parcel
        // constructor, because swapping two lines silently puts values into the wrong fields on
        // the other side.
        dest.writeString(this.Type);
        dest.writeString(this.Value);
        dest.writeString(this.Key);
        dest.writeString(this.Url);
    }

    public SuperLinkBean() {
    }

    protected SuperLinkBean(Parcel in) {
        this.Type = in.readString();
        this.Value = in.readString();
        this.Key = in.readString();
        this.Url = in.readString();
    }

    public static final Creator<SuperLinkBean> CREATOR = new Creator<SuperLinkBean>() {
        @Override
        public SuperLinkBean createFromParcel(Parcel source) {
            return new SuperLinkBean(source);
        }

        @Override
        public SuperLinkBean[] newArray(int size) {
            return new SuperLinkBean[size];
        }
    };
}
