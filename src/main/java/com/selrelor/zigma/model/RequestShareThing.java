/*
 * Request body naming a thing, an admin account, a target account and a language, on top of the
 * BaseLambdaRequest fields, with Parcelable support. Data leaves through writeToParcel as the base
 * fields followed by four strings. It comes back through CREATOR and the Parcel constructor, which
 * read the values in the identical order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestShareThing extends BaseLambdaRequest {

    private String Thing_Name;
    private String Admin_User_Account;
    private String Target_User_Account;
    private String Language;

    public RequestShareThing() {
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public void setThing_Name(String Thing_Name) {
        this.Thing_Name = Thing_Name;
    }

    public String getAdmin_User_Account() {
        return Admin_User_Account;
    }

    public void setAdmin_User_Account(String Admin_User_Account) {
        this.Admin_User_Account = Admin_User_Account;
    }

    public String getTarget_User_Account() {
        return Target_User_Account;
    }

    public void setTarget_User_Account(String Target_User_Account) {
        this.Target_User_Account = Target_User_Account;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    /**
     * Four string slots follow the base data: Thing_Name, Admin_User_Account, Target_User_Account,
     * Language. Because all four are strings, a reader with a different order would not fail; it
     * would just shift values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Thing_Name);
        dest.writeString(this.Admin_User_Account);
        dest.writeString(this.Target_User_Account);
        dest.writeString(this.Language);
    }

    protected RequestShareThing(Parcel in) {
        super(in);
        this.Thing_Name = in.readString();
        this.Admin_User_Account = in.readString();
        this.Target_User_Account = in.readString();
        this.Language = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to recreate single instances and typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<RequestShareThing> CREATOR = new Parcelable.Creator<RequestShareThing>() {
        @Override
        public RequestShareThing createFromParcel(Parcel source) {
            return new RequestShareThing(source);
        }

        @Override
        public RequestShareThing[] newArray(int size) {
            return new RequestShareThing[size];
        }
    };
}
