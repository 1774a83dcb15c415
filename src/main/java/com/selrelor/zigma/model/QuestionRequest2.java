/*
 * Holds the fields of a question request under names that match the keys of the sample below, and
 * keeps the question itself as a loose map rather than a typed bean. Unlike its neighbours it does
 * not implement Parcelable, so it cannot be put into a Parcel directly. Getters and setters pass
 * the values through unchanged, and toString lists every field.
 */
package com.selrelor.zigma.model;

import java.util.HashMap;

public class QuestionRequest2 {

    /**
     * IM_Identifier :
     * User_Account :
     * Area_Code : +86
     * User_Region : ap-southeast-1
     * SourceLanguageCode : cn
     * User_App : UZigma
     * APP_Version : 1.1.1
     * Question_Info : {"Subject":{"Identifier":"7","Content":"What is this?"}}
     * System_Version : 19
     */

    private String IM_Identifier;
    private String User_Account;
    private String Area_Code;
    private String User_Region;
    private String SourceLanguageCode;
    private String User_App;
    private String APP_Version;
    /**
     * Question_Info is an untyped map, and in the sample it holds a Subject entry that itself
     * contains Identifier and Content. Callers can therefore put nested maps or any other objects
     * in as values, and nothing here checks their shape.
     */
    private HashMap<String,Object> Question_Info;
    private String System_Version;



    public String getAPP_Version() {
        return APP_Version;
    }

    public String getArea_Code() {
        return Area_Code;
    }

    public String getIM_Identifier() {
        return IM_Identifier;
    }

    /**
     * Returns the stored map itself, so any change the caller makes to it also shows up in this
     * request.
     */
    public HashMap<String,Object> getQuestion_Info() {
        return Question_Info;
    }

    public String getSourceLanguageCode() {
        return SourceLanguageCode;
    }

    public String getSystem_Version() {
        return System_Version;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public String getUser_App() {
        return User_App;
    }

    public String getUser_Region() {
        return User_Region;
    }




    public void setAPP_Version(String APP_Version) {
        this.APP_Version = APP_Version;
    }

    public void setArea_Code(String Area_Code) {
        this.Area_Code = Area_Code;
    }

    public void setIM_Identifier(String IM_Identifier) {
        this.IM_Identifier = IM_Identifier;
    }

    public void setQuestion_Info(HashMap<String,Object> Question_Info) {
        this.Question_Info = Question_Info;
    }

    public void setSourceLanguageCode(String SourceLanguageCode) {
        this.SourceLanguageCode = SourceLanguageCode;
    }

    public void setSystem_Version(String System_Version) {
        this.System_Version = System_Version;
    }

    public void setUser_Account(String User_Account) {
        this.User_Account = User_Account;
    }

    public void setUser_App(String User_App) {
        this.User_App = User_App;
    }

    public void setUser_Region(String User_Region) {
        this.User_Region = User_Region;
    }

    @Override
    public String toString() {
        return "QuestionRequest2{" +
                "IM_Identifier='" + IM_Identifier + '\'' +
                ", User_Account='" + User_Account + '\'' +
                ", Area_Code='" + Area_Code + '\'' +
                ", User_Region='" + User_Region + '\'' +
                ", SourceLanguageCode='" + SourceLanguageCode + '\'' +
                ", User_App='" + User_App + '\'' +
                ", APP_Version='" + APP_Version + '\'' +
                ", Question_Info=" + Question_Info +
                ", System_Version='" + System_Version + '\'' +
                '}';
    }
}
