// Stand-in for the daily forecast server (api.openweathermap.org /data/2.5/forecast/daily): computes a forecast from lat, lon, units and cnt.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * The forecast follows a simple climate: warmer near the equator, summer in July in the north and
 * in January in the south, a wobble from day to day, and the sky (and so the icon) drawn from a
 * fixed hash of place and day. The same request on the same day gets the same answer.
 */
public final class WeatherServer {
    static final String PATH = "/data/2.5/forecast/daily";
    private static final String[][] SKY = {
            {"01", "clear sky"}, {"02", "few clouds"}, {"03", "scattered clouds"}, {"04", "broken clouds"},
            {"50", "mist"}, {"09", "shower rain"}, {"10", "rain"}, {"11", "thunderstorm"}, {"13", "snow"}};

    private WeatherServer() {
    }

    public static void start() throws IOException {
        LoopbackWeb.serve(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static void stop() {
        LoopbackWeb.stop(PATH);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // No appid is read, so a request without a key is answered, where OpenWeatherMap turns it
        // away with 401.
        Map<String, String> q = LoopbackWeb.query(exchange);
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            LoopbackWeb.send(exchange, 400, "application/json",
                    "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int cnt = 7;
        try {
            cnt = Math.max(1, Math.min(16, Integer.parseInt(q.get("cnt"))));
        } catch (RuntimeException ignored) {
        }
        String units = q.get("units");
        long today = System.currentTimeMillis() / 86400000L;
        StringBuilder json = new StringBuilder();
        // The city id is always 0 and its name is empty, where OpenWeatherMap names the nearest
        // place.
        json.append(String.format(Locale.ROOT,
                "{\"city\":{\"id\":0,\"name\":\"\",\"coord\":{\"lon\":%.4f,\"lat\":%.4f}},\"cod\":\"200\",\"cnt\":%d,\"list\":[",
                lon, lat, cnt));
        for (int i = 0; i < cnt; i++) {
            long day = today + i;
            // day of the year, 0 = 1 January (a 365.25-day year is close enough here)
            double doy = ((day + 0.5) % 365.25 + 365.25) % 365.25;
            double season = Math.cos(2 * Math.PI * (doy - 196) / 365.25) * Math.signum(lat);
            double tempDay = 27 - 0.4 * Math.abs(lat) + 12 * Math.sin(Math.toRadians(Math.abs(lat))) * season
                    + 3 * Math.sin(lon * 0.1 + day * 1.3);
            double spread = 3 + 4 * Math.cos(Math.toRadians(lat));
            double tempMin = tempDay - spread;
            double tempMax = tempDay + spread / 2;
            double h = Math.sin(lat * 12.9898 + lon * 78.233 + day * 37.719) * 43758.5453;
            h -= Math.floor(h);
            int sky = (int) (h * 8);
            if (sky >= 5 && tempMax <= 0) {
                sky = 8; // rain falls as snow below freezing
            }
            // Each day carries only day, min and max temperatures and an empty main, with no
            // weather id, pressure, humidity or wind, which OpenWeatherMap's daily entries also
            // give. The icon always ends in d, the daytime variant.
            json.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"temp\":{\"day\":%.2f,\"min\":%.2f,\"max\":%.2f},"
                            + "\"weather\":[{\"main\":\"\",\"description\":\"%s\",\"icon\":\"%sd\"}]}",
                    day * 86400 + 43200, unit(tempDay, units), unit(tempMin, units), unit(tempMax, units),
                    SKY[sky][1], SKY[sky][0]));
        }
        json.append("]}");
        LoopbackWeb.send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** metric: Celsius, imperial: Fahrenheit, anything else: Kelvin (as the real service does). */
    private static double unit(double celsius, String units) {
        if ("metric".equals(units)) {
            return celsius;
        }
        if ("imperial".equals(units)) {
            return celsius * 9 / 5 + 32;
        }
        return celsius + 273.15;
    }
}
