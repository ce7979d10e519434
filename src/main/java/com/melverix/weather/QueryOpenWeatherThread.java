/*
 * Fetches a daily forecast over HTTP for one coordinate pair, parses the JSON reply into
 * DayWeather entries held by a WeatherData, and hands the result to the owning WeatherService
 * through its handler. The constructor fixes the coordinates, language and units before the thread
 * starts, and run does the whole job on this thread. If no entries are parsed, run calls itself
 * again up to two more times, then falls back to the service's clearAndQuery.
 */
package com.melverix.weather;

import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryOpenWeatherThread extends Thread {
    /**
     * Base endpoint; buildUri appends the query string after the trailing question mark.
     */
    private static final String URI = "http://api.openweathermap.org/data/2.5/forecast/daily?";
    private WeatherService wService;
    private List<DayWeather> weatherList;
    private WeatherData weatherData;

    private double latitude = 0, longitude = 0;
    /**
     * Number of days requested in the query; it also sizes the list.
     */
    private static int CNT = 4;
    private String lang;
    /**
     * Counts retries; with the limit of 2, run executes at most three times on one thread.
     */
    private int tryCount = 0;

    private String tempType;

    public QueryOpenWeatherThread(double lat, double lon, String lang,String tp, WeatherService wService) {
        this.wService = wService;
        weatherList = new ArrayList<DayWeather>(CNT);
        latitude = lat;
        longitude = lon;
        this.lang = lang;
        weatherData = new WeatherData();
        weatherData.setLongitude(lon);
        weatherData.setLatitude(lat);
        weatherList.clear();
        tempType=tp;
    }

    /**
     * Example: lat 31.2, lon 121.5, lan "en", tp "metric" gives the URI followed by
     * lat=31.2&lon=121.5&units=metric&cnt=4&lang=en; lan must not be null because equals is called
     * on it.
     */
    public String buildUri(double lat, double lon, String lan,String tp) {
        String url = "";
        if (lan.equals("zh_CN")) {
            url = URI + "lat=" + lat + "&lon=" + lon + "&units=" + tp + "&cnt=" + CNT + "&lang=" + lan;
        } else {
            url = URI + "lat=" + lat + "&lon=" + lon + "&units=" + tp + "&cnt=" + CNT + "&lang=" + lan;
        }
        return url;
    }

    public void run() {
        super.run();
        try {
            String json = "";
            URL url = new URL(buildUri(latitude, longitude, lang,tempType));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            // On any status other than 200, json stays empty, so the JSONObject constructor throws
            // and the catch leaves no list on weatherData, which leads to a retry.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                byte[] data = WeatherService.readStream(is);
                json = new String(data);
            }
            Log.i("WeatherData", "read data:" + json);
            JSONObject jsonObject = new JSONObject(json);
            // The response must contain city.coord; its values are not used.
            jsonObject.getJSONObject("city").getJSONObject("coord");

            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // Each list entry yields one DayWeather; the current temperature reuses the day value,
            // and only the first weather element is read.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject listObject=jsonArray.getJSONObject(i);
                DayWeather dayWeather=new DayWeather();
                dayWeather.setDate(listObject.getLong("dt"));
                JSONObject tempObject=listObject.getJSONObject("temp");
                dayWeather.setTempDay(tempObject.getString("day"));
                dayWeather.setTempCur(tempObject.getString("day"));
                dayWeather.setTempMin(tempObject.getString("min"));
                dayWeather.setTempMax(tempObject.getString("max"));
                JSONArray weatherOjbArray=listObject.getJSONArray("weather");
                dayWeather.setDescription(weatherOjbArray.getJSONObject(0).getString("description"));
                dayWeather.setSymbol(weatherOjbArray.getJSONObject(0).getString("icon"));
                weatherList.add(dayWeather);
            }
            // The list is attached only after every entry parses, so a failure partway leaves
            // weatherData without a list.
            weatherData.setWeatherList(weatherList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (weatherData.getWeatherList() != null && weatherData.getWeatherList().size() > 0) {
            Message msg = new Message();
            // 1002: query succeeded, 1001: scheduled weather update
            msg.what = 1002;
            msg.obj = weatherData;
            wService.mHandler.sendMessage(msg);
            // Dropping any pending 1001 keeps a single scheduled update in the queue.
            if (wService.mHandler.hasMessages(1001)) {
                wService.mHandler.removeMessages(1001);
            }
            // schedule the next update in two hours
            wService.mHandler.sendEmptyMessageDelayed(1001, 7200000L);
        } else {
            if (tryCount < 2) {
                tryCount++;
                // The retry is immediate and recursive, with no delay between attempts.
                run();
            }else{
                wService.clearAndQuery();
            }
        }
    }
}
