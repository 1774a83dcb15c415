/*
 * Bundles an identity id, a longitude and latitude, and a temperature unit, and carries them
 * between Android components as a Parcelable, writing and reading the four fields in one fixed
 * order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {"Identity_Id":"Identity_Id","Temperature_Unit":"C"}
 */
public class LambdaWeatherRequest implements Parcelable {


    /**
     * Identity_Id : Identity_Id
     * Temperature_Unit : C
     */

    private String Identity_Id;
    /**
     * Coordinates are primitive doubles, so if never set they stay 0.0 and cannot be told apart
     * from a real 0.0 position; the JSON sample in the class comment has neither.
     */
    private double Longitude;
    private double Latitude;
    /**
     * The sample uses "C"; the class stores any string without checking.
     */
    private String Temperature_Unit;

    public LambdaWeatherRequest() {
    }

    public String getIdentity_Id() {
        return Identity_Id;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getTemperature_Unit() {
        return Temperature_Unit;
    }

    public void setIdentity_Id(String identity_Id) {
        Identity_Id = identity_Id;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setTemperature_Unit(String temperature_Unit) {
        Temperature_Unit = temperature_Unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Identity_Id);
        // Longitude is written before Latitude, and the constructor reads them in that order;
        // swapping the two reads would silently exchange the coordinates since both are doubles.
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.Temperature_Unit);
    }

    protected LambdaWeatherRequest(Parcel in) {
        this.Identity_Id = in.readString();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Temperature_Unit = in.readString();
    }

    public static final Parcelable.Creator<LambdaWeatherRequest> CREATOR = new Parcelable.Creator<LambdaWeatherRequest>() {
        @Override
        public LambdaWeatherRequest createFromParcel(Parcel source) {
            return new LambdaWeatherRequest(source);
        }

        @Override
        public LambdaWeatherRequest[] newArray(int size) {
            return new LambdaWeatherRequest[size];
        }
    };
}
