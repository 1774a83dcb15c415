/*
 * Holds six string fields alongside the BaseLambdaResponse fields and carries them through an
 * Android Parcel. The getters and setters only store and return the values; nothing here reads or
 * checks their content.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultThirdParty extends BaseLambdaResponse implements Parcelable {

    private String Alexa;
    private String GoogleHome;
    private String AliGenie;
    private String MIOT;
    private String DuerOS;
    private String IFTTT;

    /**
     * A new instance has all six strings null, and each stays null until its setter is called or
     * it is read from a Parcel.
     */
    public ResultThirdParty() {
    }


    public String getAlexa() {
        return Alexa;
    }

    public String getAliGenie() {
        return AliGenie;
    }

    public String getDuerOS() {
        return DuerOS;
    }

    public String getGoogleHome() {
        return GoogleHome;
    }

    public String getIFTTT() {
        return IFTTT;
    }

    public String getMIOT() {
        return MIOT;
    }

    public void setAlexa(String Alexa) {
        this.Alexa = Alexa;
    }

    public void setAliGenie(String AliGenie) {
        this.AliGenie = AliGenie;
    }

    public void setDuerOS(String DuerOS) {
        this.DuerOS = DuerOS;
    }

    public void setGoogleHome(String GoogleHome) {
        this.GoogleHome = GoogleHome;
    }

    public void setIFTTT(String IFTTT) {
        this.IFTTT = IFTTT;
    }

    public void setMIOT(String MIOT) {
        this.MIOT = MIOT;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After the superclass part, the write order follows the field declarations, not the
        // alphabetical order of the getters. The constructor below must read the same sequence, or
        // each string would land in a neighbouring field.
        dest.writeString(this.Alexa);
        dest.writeString(this.GoogleHome);
        dest.writeString(this.AliGenie);
        dest.writeString(this.MIOT);
        dest.writeString(this.DuerOS);
        dest.writeString(this.IFTTT);
    }

    protected ResultThirdParty(Parcel in) {
        // Reading the superclass part first leaves the Parcel positioned at the first of the six
        // strings.
        super(in);
        this.Alexa = in.readString();
        this.GoogleHome = in.readString();
        this.AliGenie = in.readString();
        this.MIOT = in.readString();
        this.DuerOS = in.readString();
        this.IFTTT = in.readString();
    }

    public static final Parcelable.Creator<ResultThirdParty> CREATOR = new Parcelable.Creator<ResultThirdParty>() {
        @Override
        public ResultThirdParty createFromParcel(Parcel source) {
            return new ResultThirdParty(source);
        }

        @Override
        public ResultThirdParty[] newArray(int size) {
            return new ResultThirdParty[size];
        }
    };
}
