/*
 * Adds one nested ResponseDataBean to the Request_Result and Fail_Reason strings inherited from
 * BaseLambdaResponse. Both layers go into the same Parcel: the parent's two strings first, then
 * the nested bean.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoResponseResult extends BaseLambdaResponse implements Parcelable {
    private ResponseDataBean ResponseData;

    public ResponseDataBean getResponseData() {
        return ResponseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        ResponseData = responseData;
    }

    @Override
    public String toString() {
        return "AutoResponseResult{" +
                "ResponseData=" + ResponseData +
                '}';
    }

    public AutoResponseResult() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first because the Parcel constructor calls super(in) before
        // reading ResponseData. Changing either order would misalign the reads.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ResponseData, flags);
    }

    protected AutoResponseResult(Parcel in) {
        super(in);
        // Passing ResponseDataBean's class loader lets the Parcel resolve the class it recorded. A
        // null ResponseData written by writeParcelable reads back as null.
        this.ResponseData = in.readParcelable(ResponseDataBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AutoResponseResult> CREATOR = new Parcelable.Creator<AutoResponseResult>() {
        @Override
        public AutoResponseResult createFromParcel(Parcel source) {
            return new AutoResponseResult(source);
        }

        @Override
        public AutoResponseResult[] newArray(int size) {
            return new AutoResponseResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
