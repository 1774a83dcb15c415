/*
 * Plain holder for six string values (app type and version, area code, identity id, thing name and
 * user account), filled through setters and read through getters. Unlike the beans beside it, it
 * does not implement Parcelable, so it cannot be put into an Intent or Bundle as one.
 */
package com.selrelor.zigma.model;

public class UpVersionRequestInfo {
    private String APP_Type;
    private String APP_Version;
    private String Area_Code;
    private String Identity_Id;
    private String Thing_Name;
    private String User_Account;

    public String getAPP_Type() {
        return APP_Type;
    }

    public String getAPP_Version() {
        return APP_Version;
    }

    public String getArea_Code() {
        return Area_Code;
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public String getThing_Name() {
        return Thing_Name;
    }

    public String getUser_Account() {
        return User_Account;
    }

    public void setAPP_Type(String APP_Type) {
        this.APP_Type = APP_Type;
    }

    public void setAPP_Version(String APP_Version) {
        this.APP_Version = APP_Version;
    }

    public void setArea_Code(String area_Code) {
        Area_Code = area_Code;
    }

    public void setIdentity_Id(String identity_Id) {
        Identity_Id = identity_Id;
    }

    public void setThing_Name(String thing_Name) {
        Thing_Name = thing_Name;
    }

    public void setUser_Account(String user_Account) {
        User_Account = user_Account;
    }

    @Override
    public String toString() {
        // Only Thing_Name and Identity_Id are printed. App type, app version, area code and user
        // account never appear in this text.
        return "UpVersionRequestInfo{" +
                "Thing_Name='" + Thing_Name + '\'' +
                ", Identity_Id='" + Identity_Id + '\'' +
                '}';
    }
}
