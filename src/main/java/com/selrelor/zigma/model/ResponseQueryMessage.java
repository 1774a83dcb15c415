/*
 * Holds a response that lists messages as MessageBean entries, on top of the base response fields.
 * In a Parcel, the parent's data comes first and then the list as a typed list. The protected
 * constructor reads them back in that order with MessageBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseQueryMessage extends BaseLambdaResponse implements Parcelable {

    private List<MessageBean> Message;

    public ResponseQueryMessage() {
    }

    public List<MessageBean> getMessage() {
        return Message;
    }

    public void setMessage(List<MessageBean> Message) {
        this.Message = Message;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a count of -1, with no class names for the elements.
        dest.writeTypedList(this.Message);
    }

    protected ResponseQueryMessage(Parcel in) {
        super(in);
        // For a count of -1 this gives null back, and for a count of 0 it gives an empty list.
        this.Message = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseQueryMessage> CREATOR = new Parcelable.Creator<ResponseQueryMessage>() {
        @Override
        public ResponseQueryMessage createFromParcel(Parcel source) {
            return new ResponseQueryMessage(source);
        }

        @Override
        public ResponseQueryMessage[] newArray(int size) {
            return new ResponseQueryMessage[size];
        }
    };
}
