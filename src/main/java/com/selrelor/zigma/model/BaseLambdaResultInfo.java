/*
 * Holds the same two strings as BaseLambdaResponse, Request_Result and Fail_Reason, but does not
 * implement Parcelable. It is filled only through its setters and has no Parcel form. toString
 * prints both values in single quotes.
 */
package com.selrelor.zigma.model;

public class BaseLambdaResultInfo {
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
        return "BaseLambdaResultInfo{" +
                "Request_Result='" + Request_Result + '\'' +
                ", Fail_Reason='" + Fail_Reason + '\'' +
                '}';
    }
}
