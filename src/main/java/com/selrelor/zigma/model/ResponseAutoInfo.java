/*
 * Holds a response that describes one automation: a family id, an automation id, a list of
 * conditions and a list of actions. In a Parcel, the parent's data comes first, then the two ids,
 * the conditions as a typed list and the actions as a generic list. The protected constructor
 * reads each part back in the same way and in the same order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResponseAutoInfo extends BaseLambdaResponse {

    private String Family_Id;
    private String Auto_Id;
    /**
     * This list is sent as a typed list, so it can come back from a Parcel as null.
     */
    private List<AutoConditionArrayBean> Auto_Condition_Array;
    /**
     * This list is sent as a generic list, so after a Parcel round trip it is always a list, never
     * null.
     */
    private List<AutoActionArrayBean> Auto_Action_Array;

    public ResponseAutoInfo() {
    }

    public List<AutoActionArrayBean> getAuto_Action_Array() {
        return Auto_Action_Array;
    }

    public List<AutoConditionArrayBean> getAuto_Condition_Array() {
        return Auto_Condition_Array;
    }

    public String getAuto_Id() {
        return Auto_Id;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setAuto_Action_Array(List<AutoActionArrayBean> Auto_Action_Array) {
        this.Auto_Action_Array = Auto_Action_Array;
    }

    public void setAuto_Condition_Array(List<AutoConditionArrayBean> Auto_Condition_Array) {
        this.Auto_Condition_Array = Auto_Condition_Array;
    }

    public void setAuto_Id(String Auto_Id) {
        this.Auto_Id = Auto_Id;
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
        dest.writeString(this.Auto_Id);
        dest.writeTypedList(this.Auto_Condition_Array);
        // writeList writes each element together with a type tag, and for Parcelable elements also
        // its class name. This differs from the typed list written just above, so each list must
        // be read back with the matching call.
        dest.writeList(this.Auto_Action_Array);
    }

    protected ResponseAutoInfo(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
        this.Auto_Id = in.readString();
        this.Auto_Condition_Array = in.createTypedArrayList(AutoConditionArrayBean.CREATOR);
        // readList adds to an existing list, so one must be created first. A stored count of -1
        // adds nothing, so a null action list comes back empty, not null.
        this.Auto_Action_Array = new ArrayList<AutoActionArrayBean>();
        // The class loader is used to find the element classes named in the parcel.
        in.readList(this.Auto_Action_Array, AutoActionArrayBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseAutoInfo> CREATOR = new Parcelable.Creator<ResponseAutoInfo>() {
        @Override
        public ResponseAutoInfo createFromParcel(Parcel source) {
            return new ResponseAutoInfo(source);
        }

        @Override
        public ResponseAutoInfo[] newArray(int size) {
            return new ResponseAutoInfo[size];
        }
    };
}
