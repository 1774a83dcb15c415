/*
 * Holds the body of a response: a text and a list of SuperLinkBean links. Unlike its sibling
 * classes, it implements Parcelable directly with no parent class, so the parcel starts with
 * ResponseText. The link list is written as a typed list and rebuilt with SuperLinkBean.CREATOR,
 * in the same order it was written.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseDataBean implements Parcelable {

    private String ResponseText;
    /**
     * The setter stores the caller's list directly, so changes to it show up here.
     */
    private List<SuperLinkBean> SuperLink;

    public ResponseDataBean() {
    }

    public String getResponseText() {
        return ResponseText;
    }

    public List<SuperLinkBean> getSuperLink() {
        return SuperLink;
    }

    public void setResponseText(String ResponseText) {
        this.ResponseText = ResponseText;
    }

    public void setSuperLink(List<SuperLinkBean> SuperLink) {
        this.SuperLink = SuperLink;
    }

    @Override
    public String toString() {
        return "ResponseDataBean{" +
                "ResponseText='" + ResponseText + '\'' +
                ", SuperLink=" + SuperLink +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ResponseText);
        // Only the count and each link's own data are written, with no class names. A null list is
        // written as -1.
        dest.writeTypedList(this.SuperLink);
    }

    protected ResponseDataBean(Parcel in) {
        this.ResponseText = in.readString();
        // A count of -1 gives back null rather than an empty list.
        this.SuperLink = in.createTypedArrayList(SuperLinkBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseDataBean> CREATOR = new Parcelable.Creator<ResponseDataBean>() {
        @Override
        public ResponseDataBean createFromParcel(Parcel source) {
            return new ResponseDataBean(source);
        }

        @Override
        public ResponseDataBean[] newArray(int size) {
            return new ResponseDataBean[size];
        }
    };
}
