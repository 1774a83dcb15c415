/*
 * Pairs a Family_Id with a single Scene_Id as a parcelable request. writeToParcel appends the two
 * strings after the base request's data, and the protected constructor reads them back in that
 * order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;

public class RequestExecuteScene extends BaseLambdaRequest {

    private String Family_Id;
    private String Scene_Id;

    public String getFamily_Id() {
        return Family_Id;
    }

    public String getScene_Id() {
        return Scene_Id;
    }

    public void setFamily_Id(String Family_Id) {
        this.Family_Id = Family_Id;
    }

    public void setScene_Id(String Scene_Id) {
        this.Scene_Id = Scene_Id;
    }

    @Override
    public String toString() {
        // Lists only this class's fields; the base request's fields are not included in the text.
        return "RequestExecuteScene{" +
                "Family_Id='" + Family_Id + '\'' +
                ", Scene_Id='" + Scene_Id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Family_Id);
        dest.writeString(this.Scene_Id);
    }

    public RequestExecuteScene() {
    }

    protected RequestExecuteScene(Parcel in) {
        super(in);
        // Read after super(in); null values written out come back as null.
        this.Family_Id = in.readString();
        this.Scene_Id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unmarshalling; createFromParcel defers
     * to the protected constructor.
     */
    public static final Creator<RequestExecuteScene> CREATOR = new Creator<RequestExecuteScene>() {
        @Override
        public RequestExecuteScene createFromParcel(Parcel source) {
            return new RequestExecuteScene(source);
        }

        @Override
        public RequestExecuteScene[] newArray(int size) {
            return new RequestExecuteScene[size];
        }
    };
}
