/*
 * Holds a response whose only own field is a list of RequestContentBean entries, on top of the
 * base response fields. In a Parcel, the parent's data comes first, then the list as a typed list.
 * The protected constructor reads them back in that order and rebuilds each entry with
 * RequestContentBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseQueryContact extends BaseLambdaResponse {

    /**
     * The field name is used as it stands throughout this class; this list can come back from a
     * Parcel as null.
     */
    private List<RequestContentBean> Request_Cotent;

    public ResponseQueryContact() {
    }

    public List<RequestContentBean> getRequest_Cotent() {
        return Request_Cotent;
    }

    public void setRequest_Cotent(List<RequestContentBean> Request_Cotent) {
        this.Request_Cotent = Request_Cotent;
    }

    @Override
    public String toString() {
        return "ResponseQueryContact{" +
                "Request_Cotent=" + Request_Cotent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only the count and each entry's fields are written; a null list is written as -1.
        dest.writeTypedList(this.Request_Cotent);
    }

    protected ResponseQueryContact(Parcel in) {
        super(in);
        // A count of -1 gives null, and a count of 0 gives an empty ArrayList.
        this.Request_Cotent = in.createTypedArrayList(RequestContentBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseQueryContact> CREATOR = new Parcelable.Creator<ResponseQueryContact>() {
        @Override
        public ResponseQueryContact createFromParcel(Parcel source) {
            return new ResponseQueryContact(source);
        }

        @Override
        public ResponseQueryContact[] newArray(int size) {
            return new ResponseQueryContact[size];
        }
    };
}
