/*
 * Holds a response that lists a family's automations as AutoInfoArrayBean entries, together with
 * the family id. In a Parcel, the parent's data comes first, then Family_Id, then the list as a
 * typed list. The protected constructor reads them in that order and rebuilds each entry with
 * AutoInfoArrayBean.CREATOR.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseFamilyAuto extends BaseLambdaResponse {

    private String Family_Id;
    private List<AutoInfoArrayBean> Auto_Info_Array;

    public ResponseFamilyAuto() {
    }

    public List<AutoInfoArrayBean> getAuto_Info_Array() {
        return Auto_Info_Array;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setAuto_Info_Array(List<AutoInfoArrayBean> Auto_Info_Array) {
        this.Auto_Info_Array = Auto_Info_Array;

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
        // Each entry writes only its own fields; a null list is written as a count of -1.
        dest.writeTypedList(this.Auto_Info_Array);
    }

    protected ResponseFamilyAuto(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // For a count of -1 this returns null, so a null list stays null after the round trip.
        this.Auto_Info_Array = in.createTypedArrayList(AutoInfoArrayBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseFamilyAuto> CREATOR = new Parcelable.Creator<ResponseFamilyAuto>() {
        @Override
        public ResponseFamilyAuto createFromParcel(Parcel source) {
            return new ResponseFamilyAuto(source);
        }

        @Override
        public ResponseFamilyAuto[] newArray(int size) {
            return new ResponseFamilyAuto[size];
        }
    };
}
