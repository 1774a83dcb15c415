/*
 * Adds a Family_Id string to the Identity_Id inherited from BaseLambdaRequest. In a Parcel,
 * Identity_Id comes first and Family_Id second.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class BaseRequestQueryBean extends BaseLambdaRequest{
    private String Family_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public void setFamily_Id(String family_Id) {
        Family_Id = family_Id;
    }

    public BaseRequestQueryBean() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super call writes Identity_Id first, matching the constructor's super(in) before it
        // reads Family_Id.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
    }

    protected BaseRequestQueryBean(Parcel in) {
        super(in);
        this.Family_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
