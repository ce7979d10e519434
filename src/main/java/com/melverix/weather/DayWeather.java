/*
 * A plain holder for one forecast day that its setters fill. Only the current, minimum and maximum
 * temperatures, the description and the symbol can be read back. Every field is null, or 0 for
 * date, until its setter runs, and the temperatures stay text, so readers must parse them if they
 * need numbers.
 */
package com.melverix.weather;

/**
 * One day of the forecast as QueryOpenWeatherThread parses it. Temperatures stay the server's
 * numeric text; the symbol is the icon code, e.g. "01d".
 */
public class DayWeather {
    private long date;
    private String tempDay;
    private String tempCur;
    private String tempMin;
    private String tempMax;
    private String description;
    private String symbol;

    public void setDate(long date) {
        this.date = date;
    }

    public void setTempDay(String tempDay) {
        this.tempDay = tempDay;
    }

    public String getTempCur() {
        return tempCur;
    }

    public void setTempCur(String tempCur) {
        this.tempCur = tempCur;
    }

    public String getTempMin() {
        return tempMin;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    public String getTempMax() {
        return tempMax;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
