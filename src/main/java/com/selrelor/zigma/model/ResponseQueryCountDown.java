/*
 * Holds a response that lists a family's countdown automations as AutoBean entries, together with
 * the family id. In a Parcel, the parent's data comes first, then Family_Id, then the list as a
 * typed list. The protected constructor reads them back in that order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseQueryCountDown extends BaseLambdaResponse {

    private String Family_Id;
    /**
     * The list is shared by reference with whoever passed it to the setter.
     */
    private List<AutoBean> Auto;

    public ResponseQueryCountDown() {
    }

    public List<AutoBean> getAuto() {
        return Auto;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setAuto(List<AutoBean> Auto) {
        this.Auto = Auto;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        // A null list is written as a count of -1; otherwise the count comes first, then each
        // entry's own data.
        dest.writeTypedList(this.Auto);
    }

    protected ResponseQueryCountDown(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // A count of -1 gives null, so callers of getAuto must still handle null after
        // unparceling.
        this.Auto = in.createTypedArrayList(AutoBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseQueryCountDown> CREATOR = new Parcelable.Creator<ResponseQueryCountDown>() {
        @Override
        public ResponseQueryCountDown createFromParcel(Parcel source) {
            return new ResponseQueryCountDown(source);
        }

        @Override
        public ResponseQueryCountDown[] newArray(int size) {
            return new ResponseQueryCountDown[size];
        }
    };
}
