/*
 * Adds one string, Sig, to the fields of BaseLambdaRequest and extends its parcel layout: the
 * parent's part is written and read first, then Sig.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSigResult extends BaseLambdaRequest {

    public GetSigResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    private String Sig;

    public String getSig() {
        return Sig;
    }

    public void setSig(String sig) {
        Sig = sig;
    }


    @Override
    public String toString() {
        return "GetSigResult{" +
                "Sig='" + Sig + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the constructor calls super(in) before
        // reading Sig; reversing either side would hand Sig the parent's data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Sig);
    }

    protected GetSigResult(Parcel in) {
        super(in);
        this.Sig = in.readString();
    }

    public static final Parcelable.Creator<GetSigResult> CREATOR = new Parcelable.Creator<GetSigResult>() {
        @Override
        public GetSigResult createFromParcel(Parcel source) {
            return new GetSigResult(source);
        }

        @Override
        public GetSigResult[] newArray(int size) {
            return new GetSigResult[size];
        }
    };
}
