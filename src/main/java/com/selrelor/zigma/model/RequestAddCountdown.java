/*
 * Holds the settings of a countdown request for one family: an on/off word, a repeat count and
 * flag, an hour and minute value, a start time, a list of device entries and a list of scene
 * strings. It extends BaseLambdaRequest and parcels the base fields first, then its own nine
 * fields in a fixed order that the Parcel constructor reads back the same way.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestAddCountdown extends BaseLambdaRequest {

    /**
     * Family_Id : 6c3392f42a30ab6e9927dd053aae51a1
     * Auto_OnOff : on
     * Repeat_Times : 0
     * Repeat_Flag : ++++++
     * Auto_Hour : 0
     * Auto_Minute : 6
     * Start_Time :
     * Thing : [{"Thing_Name":"f370cc0be8ace20865e33190c9045ccf_01","Generic_Mask":"{\"Power\":true}","Control_Status":{"Generic":{"Power":true}}}]
     * Scene : []
     */

    private String Family_Id;
    private String Auto_OnOff;
    /**
     * Repeat_Times, Auto_Hour and Auto_Minute are ints, so they are 0 when never set. The sample
     * uses 0 hours and 6 minutes.
     */
    private int Repeat_Times;
    private String Repeat_Flag;
    private int Auto_Hour;
    private int Auto_Minute;
    private String Start_Time;
    /**
     * In the sample each ThingBean carries a device name, a control status and a Generic_Mask.
     * Scene is a plain list of strings and is empty in the sample.
     */
    private List<ThingBean> Thing;
    private List<String> Scene;

    public RequestAddCountdown() {
    }

    /**
     * Mirrors writeToParcel field by field. Strings and ints are interleaved, so a single
     * misplaced read would make readInt consume bytes meant for a string and corrupt every later
     * field.
     */
    protected RequestAddCountdown(Parcel in) {
        super(in);
        Family_Id = in.readString();
        Auto_OnOff = in.readString();
        Repeat_Times = in.readInt();
        Repeat_Flag = in.readString();
        Auto_Hour = in.readInt();
        Auto_Minute = in.readInt();
        Start_Time = in.readString();
        Thing = in.createTypedArrayList(ThingBean.CREATOR);
        // A Scene list that was written as null reads back as null, not as an empty list.
        Scene = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RequestAddCountdown> CREATOR = new Parcelable.Creator<RequestAddCountdown>() {
        @Override
        public RequestAddCountdown createFromParcel(Parcel in) {
            return new RequestAddCountdown(in);
        }

        @Override
        public RequestAddCountdown[] newArray(int size) {
            return new RequestAddCountdown[size];
        }
    };

    public int getAuto_Hour() {
        return Auto_Hour;
    }

    public int getAuto_Minute() {
        return Auto_Minute;
    }

    public String getAuto_OnOff() {
        return Auto_OnOff;
    }

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRepeat_Flag() {
        return Repeat_Flag;
    }

    public int getRepeat_Times() {
        return Repeat_Times;
    }

    public List<String> getScene() {
        return Scene;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public List<ThingBean> getThing() {
        return Thing;
    }

    public void setAuto_Hour(int Auto_Hour) {
        this.Auto_Hour = Auto_Hour;
    }

    public void setAuto_Minute(int Auto_Minute) {
        this.Auto_Minute = Auto_Minute;
    }

    public void setAuto_OnOff(String Auto_OnOff) {
        this.Auto_OnOff = Auto_OnOff;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRepeat_Flag(String Repeat_Flag) {
        this.Repeat_Flag = Repeat_Flag;
    }

    public void setRepeat_Times(int Repeat_Times) {
        this.Repeat_Times = Repeat_Times;
    }

    public void setScene(List<String> Scene) {
        this.Scene = Scene;
    }

    public void setStart_Time(String Start_Time) {
        this.Start_Time = Start_Time;
    }

    public void setThing(List<ThingBean> Thing) {
        this.Thing = Thing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Family_Id);
        dest.writeString(Auto_OnOff);
        dest.writeInt(Repeat_Times);
        dest.writeString(Repeat_Flag);
        dest.writeInt(Auto_Hour);
        dest.writeInt(Auto_Minute);
        dest.writeString(Start_Time);
        // Device entries are written as a typed list and scenes as a string list, so the Parcel
        // constructor must use the matching create methods in the same order.
        dest.writeTypedList(Thing);
        dest.writeStringList(Scene);
    }
}
