/*
 * Holds a list of Message_Id values as a parcelable request. The base request's data goes into the
 * parcel first and the list after it, and the protected constructor reads in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

import java.util.List;

public class RequestDeleteMessage extends BaseLambdaRequest {

    private List<String> Message_Id;

    public List<String> getMessage_Id() {
        return Message_Id;
    }

    public void setMessage_Id(List<String> Message_Id) {
        this.Message_Id = Message_Id;
    }

    @Override
    public String toString() {
        super.toString();
        return "RequestDeleteMessage{" +
                "Message_Id=" + Message_Id +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList stores the size ahead of the strings, letting createStringArrayList
        // restore null as null and an empty list as empty.
        dest.writeStringList(this.Message_Id);
    }

    public RequestDeleteMessage() {
    }

    protected RequestDeleteMessage(Parcel in) {
        super(in);
        // Must come after super(in) so the list is read from where writeToParcel put it.
        this.Message_Id = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteMessage> CREATOR = new Creator<RequestDeleteMessage>() {
        @Override
        public RequestDeleteMessage createFromParcel(Parcel source) {
            return new RequestDeleteMessage(source);
        }

        @Override
        public RequestDeleteMessage[] newArray(int size) {
            return new RequestDeleteMessage[size];
        }
    };
}
