/*
 * Holds a response that gives the details of one countdown automation: a family id, an automation
 * id and a list of AutoBean entries. In a Parcel, the parent's data comes first, then the two ids,
 * then the list as a typed list. The protected constructor reads them back in that order, and
 * CREATOR uses it to rebuild the object.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResponseCountDownDetail extends BaseLambdaResponse {

    private String Family_Id;
    private String Auto_Id;
    /**
     * The setter and getter share this reference; nothing here copies the list.
     */
    private List<AutoBean> Auto;

    public ResponseCountDownDetail() {
    }

    public List<AutoBean> getAuto() {
        return Auto;
    }

    public String getAuto_Id() {
        return Auto_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setAuto(List<AutoBean> Auto) {
        this.Auto = Auto;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    @Override
    public String toString() {
        return "ResponseCountDownDetail{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Auto_Id='" + Auto_Id + '\'' +
                ", Auto=" + Auto +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Auto_Id);
        // Only the count and each entry's own fields are written; a null list is written as -1.
        dest.writeTypedList(this.Auto);
    }

    protected ResponseCountDownDetail(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        // Auto_Id is read second because it was written second. Swapping this line with the one
        // above would exchange the two ids without any error.
        this.Auto_Id = in.readString();
        // createTypedArrayList returns null for a count of -1, so a null list stays null.
        this.Auto = in.createTypedArrayList(AutoBean.CREATOR);
    }

    public static final Parcelable.Creator<ResponseCountDownDetail> CREATOR = new Parcelable.Creator<ResponseCountDownDetail>() {
        @Override
        public ResponseCountDownDetail createFromParcel(Parcel source) {
            return new ResponseCountDownDetail(source);
        }

        @Override
        public ResponseCountDownDetail[] newArray(int size) {
            return new ResponseCountDownDetail[size];
        }
    };
}
