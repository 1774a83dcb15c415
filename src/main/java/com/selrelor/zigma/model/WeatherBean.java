/*
 * Holds a weather reading made of a code, humidity, temperature and text. Each setter returns this
 * so calls can be chained: new WeatherBean().setCode(1).setText("x") yields one bean with both
 * values set.
 */
package com.selrelor.zigma.model;

public class WeatherBean {
    private int code;
    private double humidity;
    private double temperature;
    private String text;

    public int getCode() {
        return code;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getTemperature() {
        return temperature;
    }

    public String getText() {
        return text;
    }

    public WeatherBean setCode(int code) {
        this.code = code;
        return this;
    }

    public WeatherBean setHumidity(double humidity) {
        this.humidity = humidity;
        return this;
    }

    public WeatherBean setTemperature(double temperature) {
        this.temperature = temperature;
        return this;
    }

    public WeatherBean setText(String text) {
        this.text = text;
        return this;
    }
}
