/*
 * Holds Family_Id, Room_Id and Thing_Name as a parcelable request. The parcel layout is the base
 * request's data followed by the three strings in field order, and the protected constructor reads
 * them back the same way. Since all three are strings, reordering them on one side alone would
 * load the wrong values without an error.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestDeleteThing extends BaseLambdaRequest {

    private String Family_Id;
    private String Room_Id;
    private String Thing_Name;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getRoom_Id() {
        return Room_Id;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setRoom_Id(String Room_Id) {
        this.Room_Id = Room_Id;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data first, matching super(in) in the protected constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Room_Id);
        dest.writeString(this.Thing_Name);
    }

    public RequestDeleteThing() {
    }

    protected RequestDeleteThing(Parcel in) {
        super(in);
        // Family_Id, Room_Id, Thing_Name: the same sequence as writeToParcel.
        this.Family_Id = in.readString();
        this.Room_Id = in.readString();
        this.Thing_Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestDeleteThing> CREATOR = new Creator<RequestDeleteThing>() {
        @Override
        public RequestDeleteThing createFromParcel(Parcel source) {
            return new RequestDeleteThing(source);
        }

        @Override
        public RequestDeleteThing[] newArray(int size) {
            return new RequestDeleteThing[size];
        }
    };
}
