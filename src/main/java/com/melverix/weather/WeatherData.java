/*
 * Holds the coordinates a forecast was asked for and its parsed days. The coordinates can only be
 * set here.
 */
package com.melverix.weather;

import java.util.List;

/**
 * One forecast answer: where it was asked for and its days. The list stays null until a query
 * has parsed it.
 */
public class WeatherData {
    private double longitude;
    private double latitude;
    private List<DayWeather> weatherList;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public List<DayWeather> getWeatherList() {
        // The stored list itself is returned, so a caller that changes it changes this object's
        // forecast too.
        return weatherList;
    }

    public void setWeatherList(List<DayWeather> weatherList) {
        this.weatherList = weatherList;
    }
}
