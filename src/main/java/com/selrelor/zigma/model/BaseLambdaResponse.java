/*
 * Holds a Request_Result and a Fail_Reason string and parcels them in that order.
 * AutoResponseResult extends it and appends its nested bean after these two. Subclasses must call
 * super.writeToParcel and super(in) first to keep the layout aligned.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseLambdaResponse implements Parcelable {
    private String Request_Result;
    private String Fail_Reason;

    public String getFail_Reason() {
        return Fail_Reason;
    }

    public String getRequest_Result() {
        return Request_Result;
    }

    public void setFail_Reason(String fail_Reason) {
        Fail_Reason = fail_Reason;
    }

    public void setRequest_Result(String request_Result) {
        Request_Result = request_Result;
    }

    @Override
    public String toString() {
        // Both values are single-quoted, so a null prints as 'null' and can be told apart from an
        // empty string.
        return "BaseLambdaResponse{" +
                "Request_Result='" + Request_Result + '\'' +
                ", Fail_Reason='" + Fail_Reason + '\'' +
                '}';
    }

    public BaseLambdaResponse() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Request_Result then Fail_Reason. The protected constructor reads them back in the same
        // order.
        dest.writeString(this.Request_Result);
        dest.writeString(this.Fail_Reason);
    }

    /**
     * Protected so that a subclass constructor, such as AutoResponseResult's, can consume these
     * two strings before its own data.
     */
    protected BaseLambdaResponse(Parcel in) {
        this.Request_Result = in.readString();
        this.Fail_Reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
