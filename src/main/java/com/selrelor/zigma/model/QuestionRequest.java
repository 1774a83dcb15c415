/*
 * Holds a question request as five strings (region, source language, app, identifier and subtype)
 * and can travel inside an Android Parcel. writeToParcel and the Parcel constructor handle the
 * five fields in the same order, and toString prints all of them on one line.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionRequest implements Parcelable {

    /**
     * Region : ap-southeast-1
     * SourceLanguageCode : EN
     * User_App : UZigma
     * Identifier : 4
     * SubType : Question
     */

    private String Region;
    private String SourceLanguageCode;
    private String User_App;
    private String Identifier;
    private String SubType;

    public QuestionRequest() {
    }

    /**
     * Reads Region, SourceLanguageCode, User_App, Identifier and SubType in that order. Because
     * all five are strings, a mismatch with writeToParcel would not fail; it would quietly put
     * values into the wrong fields.
     */
    protected QuestionRequest(Parcel in) {
        Region = in.readString();
        SourceLanguageCode = in.readString();
        User_App = in.readString();
        Identifier = in.readString();
        SubType = in.readString();
    }

    /**
     * Android uses this Creator to rebuild the request from a Parcel or to allocate an array of
     * requests.
     */
    public static final Creator<QuestionRequest> CREATOR = new Creator<QuestionRequest>() {
        @Override
        public QuestionRequest createFromParcel(Parcel in) {
            return new QuestionRequest(in);
        }

        @Override
        public QuestionRequest[] newArray(int size) {
            return new QuestionRequest[size];
        }
    };

    public String getIdentifier() {
        return Identifier;
    }

    public String getRegion() {
        return Region;
    }

    public String getSourceLanguageCode() {
        return SourceLanguageCode;
    }

    public String getSubType() {
        return SubType;
    }

    public String getUser_App() {
        return User_App;
    }

    public void setIdentifier(String Identifier) {
        this.Identifier = Identifier;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public void setSourceLanguageCode(String SourceLanguageCode) {
        this.SourceLanguageCode = SourceLanguageCode;
    }

    public void setSubType(String SubType) {
        this.SubType = SubType;
    }

    public void setUser_App(String User_App) {
        this.User_App = User_App;
    }

    @Override
    public String toString() {
        return "QuestionRequest{" +
                "Region='" + Region + '\'' +
                ", SourceLanguageCode='" + SourceLanguageCode + '\'' +
                ", User_App='" + User_App + '\'' +
                ", Identifier='" + Identifier + '\'' +
                ", SubType='" + SubType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Region);
        dest.writeString(SourceLanguageCode);
        dest.writeString(User_App);
        dest.writeString(Identifier);
        dest.writeString(SubType);
    }
}
