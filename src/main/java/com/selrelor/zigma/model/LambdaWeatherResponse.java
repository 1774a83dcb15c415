/*
 * Holds a request result string and integer readings for PM25, humidity, temperature and a weather
 * code, plus the temperature unit, and carries them between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor keep one shared field order.
 */
package com.selrelor.zigma.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {"Request_Result":"Success","PM25":13,"Humidity":97,"Temperature":13,"Temperature_Unit":"C","Weather_Code":931376}
 */
public class LambdaWeatherResponse implements Parcelable {


    /**
     * Request_Result : Success
     * PM25 : 13
     * Humidity : 97
     * Temperature : 13
     * Temperature_Unit : C
     * Weather_Code : 931376
     */

    private String Request_Result;
    /**
     * The int readings stay 0 when never set, so a zero reading cannot be told apart from an
     * absent one.
     */
    private int PM25;
    private int Humidity;
    /**
     * Temperature is a whole number whose meaning depends on Temperature_Unit; the sample pairs 13
     * with "C".
     */
    private int Temperature;
    private String Temperature_Unit;
    /**
     * An int code with no meaning defined in this class.
     */
    private int Weather_Code;

    public LambdaWeatherResponse() {
    }

    public int getHumidity() {
        return Humidity;
    }

    public int getPM25() {
        return PM25;
    }

    /**
     * Returns the result text as received, for example "Success" in the sample; nothing here
     * checks it.
     */
    public String getRequest_Result() {
        return Request_Result;
    }

    public int getTemperature() {
        return Temperature;
    }

    public String getTemperature_Unit() {
        return Temperature_Unit;
    }

    public int getWeather_Code() {
        return Weather_Code;
    }

    public void setHumidity(int humidity) {
        Humidity = humidity;
    }

    public void setPM25(int PM25) {
        this.PM25 = PM25;
    }

    public void setRequest_Result(String request_Result) {
        Request_Result = request_Result;
    }

    public void setTemperature(int temperature) {
        Temperature = temperature;
    }

    public void setTemperature_Unit(String temperature_Unit) {
        Temperature_Unit = temperature_Unit;
    }

    public void setWeather_Code(int weather_Code) {
        Weather_Code = weather_Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is Request_Result, PM25, Humidity, Temperature, Temperature_Unit, Weather_Code;
        // the three adjacent ints would swap silently if the constructor read them in another
        // order.
        dest.writeString(this.Request_Result);
        dest.writeInt(this.PM25);
        dest.writeInt(this.Humidity);
        dest.writeInt(this.Temperature);
        dest.writeString(this.Temperature_Unit);
        dest.writeInt(this.Weather_Code);
    }

    protected LambdaWeatherResponse(Parcel in) {
        this.Request_Result = in.readString();
        this.PM25 = in.readInt();
        this.Humidity = in.readInt();
        this.Temperature = in.readInt();
        this.Temperature_Unit = in.readString();
        this.Weather_Code = in.readInt();
    }

    public static final Parcelable.Creator<LambdaWeatherResponse> CREATOR = new Parcelable.Creator<LambdaWeatherResponse>() {
        @Override
        public LambdaWeatherResponse createFromParcel(Parcel source) {
            return new LambdaWeatherResponse(source);
        }

        @Override
        public LambdaWeatherResponse[] newArray(int size) {
            return new LambdaWeatherResponse[size];
        }
    };
}
