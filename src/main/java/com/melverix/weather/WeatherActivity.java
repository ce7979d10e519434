/*
 * Shows a weather screen: a header with the current temperature, today's date and a description,
 * above a list of daily forecasts. onCreate maps icon names from a resource array to drawable ids,
 * builds the views and binds to WeatherService; once connected, the service's most recent
 * WeatherData fills both the header and the list. Each row resolves its icon by matching the first
 * two characters of the day's symbol against the icon names, and labels its date by list position.
 * The binding is released in onDestroy.
 */
package com.melverix.weather;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import android.support.v7.widget.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WeatherActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView mWeatherRecyclerView;
    private CommonAdapter<DayWeather> mAdapter;
    /**
     * Set only once the service connection completes; null until then.
     */
    private WeatherService weatherService;
    private FrameLayout headerArea;
    private TextView tempView;
    private TextView currentDate;
    private TextView weatherDescribe;
    private ArrayList<DayWeather> mWeatherList;
    /**
     * Parallel to openWeatherIconsName: entry i is the drawable id for name i.
     */
    private Integer[] openWeatherIconsId;
    private String[] openWeatherIconsName;
    private String[] weatherBgName;
    private ImageButton mBackImgBtn;

    /**
     * Binding is asynchronous, so the first data arrives here rather than in onCreate.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            WeatherService.WeatherBinder binder = (WeatherService.WeatherBinder) service;
            weatherService = binder.getService();
            WeatherData wd = weatherService.getRecentWeatherData();
            updateCurrentWeatherInfo(wd);
            updateWeather(wd);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_layout);
        weatherBgName = getResources().getStringArray(R.array.weather_bg_array);
        openWeatherIconsName = getResources().getStringArray(R.array.weather_icon_array);
        if (openWeatherIconsName != null) {
            openWeatherIconsId = new Integer[openWeatherIconsName.length];
            for (int i = 0; i < openWeatherIconsName.length; i++) {

                // The drawable is looked up by name plus a "c" suffix; getIdentifier returns 0
                // when no such drawable exists.
                openWeatherIconsId[i] = getResources().getIdentifier(openWeatherIconsName[i] + "c", "drawable", getPackageName());
            }
        }
        initView();

        Intent intent = new Intent(this, WeatherService.class);

        // BIND_AUTO_CREATE starts the service if needed; the unbindService call in onDestroy pairs
        // with this one.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the Umeng analytics agent so it can track sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void initView() {
        View vbg = (View) this.findViewById(R.id.ll_weather_forecast);
        CommonUtils.setViewBackgroundColorRes(this, vbg, "common_bg_color");
        mWeatherRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_weather);
        mWeatherRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWeatherRecyclerView.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));
        mWeatherList = new ArrayList<DayWeather>();
        mAdapter = new CommonAdapter<DayWeather>(this, R.layout.layout_weather_item, mWeatherList) {
            protected void convert(ViewHolder holder, DayWeather dayWeather, int position) {
                TextView tempRangeTv = holder.getView(R.id.tv_weather_temp_range);
                TextView dateTv = holder.getView(R.id.tv_weather_date);
                ImageView mIconIv = holder.getView(R.id.iv_weather_icon);
                // Only the first two characters select the icon; the first icon name containing
                // them wins, and a row with no match keeps whatever icon its recycled view last
                // showed.
                String iconSymbol = dayWeather.getSymbol().substring(0, 2);
                // Temperatures arrive as numeric strings and are rounded to whole degrees, e.g.
                // "12.6" gives 13 and "-0.4" gives 0.
                int tempMin = (int) Math.round(Double.parseDouble(dayWeather.getTempMin()));
                int tempMax = (int) Math.round(Double.parseDouble(dayWeather.getTempMax()));
                for (int i = 0; i < openWeatherIconsName.length; i++) {
                    if (openWeatherIconsName[i].contains(iconSymbol)) {
                        mIconIv.setImageResource(openWeatherIconsId[i]);
                        break;
                    }

                }
                tempRangeTv.setText(tempMin + getResources().getString(R.string.temp_symbol) + "~" + tempMax + getResources().getString(R.string.temp_symbol));
                // The label depends only on position, so rows beyond index 3 get an empty date.
                dateTv.setText(getFormatDate(position));
            }
        };
        mWeatherRecyclerView.setAdapter(mAdapter);
        mBackImgBtn = (ImageButton) findViewById(R.id.imgBtn_back);
        mBackImgBtn.setOnClickListener(this);
        tempView = (TextView) findViewById(R.id.temp);
        currentDate = (TextView) findViewById(R.id.weather_current_date);
        weatherDescribe = (TextView) findViewById(R.id.weather_text);
        headerArea = (FrameLayout) findViewById(R.id.header_weather_area);
    }

    private String getDateFormat() {
        // Reads the user's system date-format setting, which may be null or empty.
        return Settings.System.getString(getContentResolver(), Settings.System.DATE_FORMAT);
    }

    public String getDate() {
        Date now = new Date();
        String format = getDateFormat();
        SimpleDateFormat temp;
        // An unset pattern, or one that SimpleDateFormat rejects, falls back to day/month/year.
        if (format != null && !"".equals(format)) {
            try {
                temp = new SimpleDateFormat(format);
            } catch (Exception e) {
                temp = new SimpleDateFormat("dd/MM/yyyy");
            }
        } else {
            temp = new SimpleDateFormat("dd/MM/yyyy");
        }
        return temp.format(now);
    }

    public String returnDate(int count) {
        Calendar strDate = Calendar.getInstance();
        // count is days from today; the pattern gives the abbreviated weekday followed by month
        // and day in parentheses.
        strDate.add(Calendar.DATE, count);
        DateFormat sdf1 = new SimpleDateFormat("EEE (MMM d)", Locale.getDefault());
        return sdf1.format(strDate.getTime());
    }

    public String returnTodayDate() {
        Calendar strDate = Calendar.getInstance();
        // Starts with a space because it is appended directly to the today label; the tomorrow
        // variant below does the same one day ahead.
        DateFormat sdf1 = new SimpleDateFormat(" (MMM d)", Locale.getDefault());
        return sdf1.format(strDate.getTime());
    }

    public String returnTomorrowDate() {
        Calendar strDate = Calendar.getInstance();
        strDate.add(Calendar.DATE, 1);
        DateFormat sdf1 = new SimpleDateFormat(" (MMM d)", Locale.getDefault());
        return sdf1.format(strDate.getTime());
    }

    public String getFormatDate(int index) {
        String result = "";
        // Positions 0 and 1 get the localized today or tomorrow label plus month and day, 2 and 3
        // get weekday labels, and any other index returns an empty string.
        switch (index) {
            case 0:
                result = getResources().getString(R.string.weather_today) + returnTodayDate();
                break;
            case 1:
                result = getResources().getString(R.string.weather_tomorrow) + returnTomorrowDate();
                break;
            case 2:
                result = returnDate(2);
                break;
            case 3:
                result = returnDate(3);
                break;
        }
        return result;
    }


    private void updateCurrentWeatherInfo(WeatherData wd) {
        // The header always describes the first entry of the weather list.
        DayWeather dw = wd.getWeatherList().get(0);
        if (dw != null) {
            dw.getSymbol().substring(0, 2);
            // The current temperature is rounded the same way as the row temperatures.
            int temp = (int) Math.round(Double.parseDouble(dw.getTempCur()));
            tempView.setText(temp + getResources().getString(R.string.temp_symbol));
            currentDate.setText(getDate());
            weatherDescribe.setText(dw.getDescription());
        }
    }

    public void updateWeather(WeatherData weatherData) {
        // A null result or null list leaves the previous rows in place.
        if (weatherData != null && weatherData.getWeatherList() != null) {
            // Refills rather than replaces the list, since mWeatherList is the object handed to
            // the adapter at construction.
            mWeatherList.clear();
            for (DayWeather dayWeather : weatherData.getWeatherList()) {
                mWeatherList.add(dayWeather);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.imgBtn_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the binding made in onCreate before the activity is torn down.
        unbindService(mConnection);
        super.onDestroy();

    }
}
