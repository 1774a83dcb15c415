/*
 * Holds a response that lists families as FamilyBean entries, on top of the base response fields.
 * In a Parcel, the parent's data comes first and then the list. The protected constructor reads
 * them in that order and rebuilds each family with FamilyBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseQueryFamily extends BaseLambdaResponse {

    private List<FamilyBean> Family;

    public ResponseQueryFamily() {
    }

    public List<FamilyBean> getFamily() {
        return Family;
    }

    public void setFamily(List<FamilyBean> Family) {
        this.Family = Family;
    }

    @Override
    public String toString() {
        return "ResponseQueryFamily{" +
                "Family=" + Family +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only the count and each family's own data are written; a null list is written as -1.
        dest.writeTypedList(this.Family);
    }

    protected ResponseQueryFamily(Parcel in) {
        super(in);
        // createTypedArrayList returns null for a count of -1, so a null list stays null.
        this.Family = in.createTypedArrayList(FamilyBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseQueryFamily> CREATOR = new Parcelable.Creator<ResponseQueryFamily>() {
        @Override
        public ResponseQueryFamily createFromParcel(Parcel source) {
            return new ResponseQueryFamily(source);
        }

        @Override
        public ResponseQueryFamily[] newArray(int size) {
            return new ResponseQueryFamily[size];
        }
    };
}
