/*
 * Builds a request that defines an automation for a family: general settings in an AutoInfoBean, a
 * list of conditions and a list of actions, as the sample below shows. It extends
 * BaseLambdaRequest and parcels the base-class fields first, then its own four fields in a fixed
 * order that the Parcel constructor repeats. The setters store the lists as given, and nothing
 * checks that they are non-empty or consistent with each other.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestAddAuto extends BaseLambdaRequest {

    /**
     * Auto_Action_Array : [{"Auto_Action":{"Thing_Name":"a2a4eabe0f69e0019288b6b638f96570_01","Control_Status":{"Generic":{"Control_Up":true}},"Generic_Mask":"{\"Control_Up\":true}","Thing_Body_Type":"Mesh Dimmer"},"Auto_Action_Type":"Device_Auto_Action"},{"Auto_Action":{"Family_Id":"b8ce20325d8002185c9366d61294f6ea","Screen_Id":"e651b34c24c2e2a6ecd393e1eac83f38"},"Auto_Action_Type":"Screen_Auto_Action"}]
     * Auto_Condition_Array : [{"Condition":{"Region":"ap-southeast-1","Clock_Time":"1531958640"},"Condition_Type":"Timer"},{"Condition":{"Thing_Name":"a2a4eabe0f69e0019288b6b638f96570_01","Between":"0","Action_Status":{"Generic":{"Status_Check":true}},"Threshold_Value":"50","Comparison_Operator":"ge","Condition_Reverse_Check":"","Generic_Mask":"{\"Status_Check\":true}","Thing_Body_Type":"DCUnit","Property_Name":"Brightness"},"Condition_Type":"Status"}]
     * Family_Id : b8ce20325d8002185c9366d61294f6ea
     * Auto_Info : {"Auto_UUID":"","Auto_Name":"","Auto_Enabled":"True","Auto_Favorite":"False","Auto_Type":"Basic","Auto_Logical_Operator":"OR","Auto_Action_Effect":"None"}
     */

    private String Family_Id;
    private AutoInfoBean Auto_Info;
    /**
     * Each condition entry pairs a Condition_Type, such as Timer or Status in the sample, with its
     * own condition object.
     */
    private List<AutoConditionArrayBean> Auto_Condition_Array;
    private List<AutoActionArrayBean> Auto_Action_Array;

    public RequestAddAuto() {
    }

    /**
     * Reads the base fields through super, then Family_Id, Auto_Info, the condition list and the
     * action list, which is the same order writeToParcel uses.
     */
    protected RequestAddAuto(Parcel in) {
        super(in);
        Family_Id = in.readString();
        Auto_Info = in.readParcelable(AutoInfoBean.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the element class's CREATOR. A list that
        // was written as null comes back as null rather than as an empty list.
        Auto_Condition_Array = in.createTypedArrayList(AutoConditionArrayBean.CREATOR);
        Auto_Action_Array = in.createTypedArrayList(AutoActionArrayBean.CREATOR);
    }

    public static final Parcelable.Creator<RequestAddAuto> CREATOR = new Parcelable.Creator<RequestAddAuto>() {
        @Override
        public RequestAddAuto createFromParcel(Parcel in) {
            return new RequestAddAuto(in);
        }

        @Override
        public RequestAddAuto[] newArray(int size) {
            return new RequestAddAuto[size];
        }
    };

    public List<AutoActionArrayBean> getAuto_Action_Array() {
        return Auto_Action_Array;
    }

    public List<AutoConditionArrayBean> getAuto_Condition_Array() {
        return Auto_Condition_Array;
    }

    public AutoInfoBean getAuto_Info() {
        return Auto_Info;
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

    public void setAuto_Info(AutoInfoBean Auto_Info) {
        this.Auto_Info = Auto_Info;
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
        dest.writeString(Family_Id);
        dest.writeParcelable(Auto_Info, flags);
        dest.writeTypedList(Auto_Condition_Array);
        dest.writeTypedList(Auto_Action_Array);
    }
}
