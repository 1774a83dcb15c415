/*
 * Request body grouping a family id, an auto id, an info bean, a list of condition beans and a
 * list of action beans on top of the BaseLambdaRequest fields. writeToParcel writes the base data,
 * the two strings, the info bean as a nested Parcelable, then the two lists using different list
 * encodings. The Parcel constructor decodes each value in the same order with the matching Parcel
 * method.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RequestUpdateAutoInfo extends BaseLambdaRequest {

    private String Family_Id;
    private String Auto_Id;
    private AutoInfoBean Auto_Info;
    private List<AutoConditionArrayBean> Auto_Condition_Array;
    private List<AutoActionArrayBean> Auto_Action_Array;

    public RequestUpdateAutoInfo() {
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public String getAuto_Id() {
        return Auto_Id;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
    }

    public AutoInfoBean getAuto_Info() {
        return Auto_Info;
    }

    public void setAuto_Info(AutoInfoBean Auto_Info) {
        this.Auto_Info = Auto_Info;
    }

    public List<AutoConditionArrayBean> getAuto_Condition_Array() {
        return Auto_Condition_Array;
    }

    public void setAuto_Condition_Array(List<AutoConditionArrayBean> Auto_Condition_Array) {
        this.Auto_Condition_Array = Auto_Condition_Array;
    }

    public List<AutoActionArrayBean> getAuto_Action_Array() {
        return Auto_Action_Array;
    }

    public void setAuto_Action_Array(List<AutoActionArrayBean> Auto_Action_Array) {
        this.Auto_Action_Array = Auto_Action_Array;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Auto_Id);
        dest.writeParcelable(this.Auto_Info, flags);
        // Conditions use writeTypedList, which stores no per-element class names and pairs with
        // createTypedArrayList in the reader; actions use writeList, which records each element's
        // class and pairs with readList.
        dest.writeTypedList(this.Auto_Condition_Array);
        dest.writeList(this.Auto_Action_Array);
    }

    protected RequestUpdateAutoInfo(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Auto_Id = in.readString();
        this.Auto_Info = in.readParcelable(AutoInfoBean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a null condition list
        // comes back as null.
        this.Auto_Condition_Array = in.createTypedArrayList(AutoConditionArrayBean.CREATOR);
        // readList fills a list supplied by the caller, so one is created first; if a null action
        // list was written, this field ends up as an empty list rather than null.
        this.Auto_Action_Array = new ArrayList<AutoActionArrayBean>();
        in.readList(this.Auto_Action_Array, AutoActionArrayBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestUpdateAutoInfo> CREATOR = new Parcelable.Creator<RequestUpdateAutoInfo>() {
        @Override
        public RequestUpdateAutoInfo createFromParcel(Parcel source) {
            return new RequestUpdateAutoInfo(source);
        }

        @Override
        public RequestUpdateAutoInfo[] newArray(int size) {
            return new RequestUpdateAutoInfo[size];
        }
    };
}
