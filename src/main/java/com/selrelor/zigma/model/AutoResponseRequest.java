/*
 * Carries five strings (subtype, region, text, source language code and account) as a Parcelable
 * request object, with a toString for logging. All five are written and read as Strings in one
 * shared order, so writeToParcel and the Parcel constructor must be changed together. The CREATOR
 * rebuilds it from a Parcel on the receiving side.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoResponseRequest implements Parcelable {
    private String SubType;
    private String User_Region;
    private String Text;
    private String SourceLanguageCode;
    private String User_Account;

    public String getSourceLanguageCode() {
        return SourceLanguageCode;
    }

    public String getSubType() {
        return SubType;
    }

    public String getText() {
        return Text;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public String getUser_Region() {
        return User_Region;
    }

    public void setSourceLanguageCode(String sourceLanguageCode) {
        SourceLanguageCode = sourceLanguageCode;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setUser_Account(String user_Account) {
        User_Account = user_Account;
    }

    public void setUser_Region(String user_Region) {
        User_Region = user_Region;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as '', which tells the two apart in logs.
        return "AutoResponseRequest{" +
                "SubType='" + SubType + '\'' +
                ", User_Region='" + User_Region + '\'' +
                ", Text='" + Text + '\'' +
                ", SourceLanguageCode='" + SourceLanguageCode + '\'' +
                ", User_Account='" + User_Account + '\'' +
                '}';
    }

    public AutoResponseRequest() {
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is SubType, User_Region, Text, SourceLanguageCode, User_Account. A null string
        // survives the round trip as null.
        dest.writeString(this.SubType);
        dest.writeString(this.User_Region);
        dest.writeString(this.Text);
        dest.writeString(this.SourceLanguageCode);
        dest.writeString(this.User_Account);
    }

    /**
     * Must read the five strings in the same order they were written, or the values land in the
     * wrong fields without any error.
     */
    protected AutoResponseRequest(Parcel in) {
        this.SubType = in.readString();
        this.User_Region = in.readString();
        this.Text = in.readString();
        this.SourceLanguageCode = in.readString();
        this.User_Account = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<AutoResponseRequest> CREATOR = new Parcelable.Creator<AutoResponseRequest>() {
        @Override
        public AutoResponseRequest createFromParcel(Parcel source) {
            return new AutoResponseRequest(source);
        }

        @Override
        public AutoResponseRequest[] newArray(int size) {
            return new AutoResponseRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
