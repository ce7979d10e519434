package com.melverix.lockscreen;

import com.melverix.launcher.R;

/**
 * Holds the values the lock screen shows. LockScreenActivity gets it from LauncherApplication,
 * writes the time fields into it and reads everything back into its views.
 */
public class CommonInfo {
	// 时间信息
	private CharSequence date;
	private CharSequence week;
	private CharSequence time;
	private CharSequence amPm;
	// 温度信息
	private CharSequence temp;
	private int weatherIcon;

	/**
	 * The constructor does not set this, so it stays 0 until setLockerWeatherIcon is called. The
	 * lock screen decides whether to show it from weatherIcon, not from this field.
	 */
	private int lockerWeatherIcon;
	// 电量信息
	private int powerLevelIcon;
	// 信号信息
	private int signalLevelIcon;
	// 充电中标志
	private int chargingFlag;
	
	/**
	 * Text fields start as empty strings rather than null, so views get blank text before the
	 * first update.
	 */
	public CommonInfo() {
		weatherIcon = R.drawable.weather_01;
		date = "";
		week = "";
		time = "";
		amPm = "";
		temp = "";
		powerLevelIcon = R.drawable.power_level_2;
		signalLevelIcon = R.drawable.signal_level_2;
		chargingFlag = 0;
	}
	
	/**
	 * @return the chargingFlag
	 */
	public int getChargingFlag() {
		return chargingFlag;
	}

	/**
	 * @param chargingFlag the chargingFlag to set
	 */
	public void setChargingFlag(int chargingFlag) {
		// The lock screen treats only 1 as charging. Any other value hides the charging icon.
		this.chargingFlag = chargingFlag;
	}
	
	/**
	 * @return the date
	 */
	public CharSequence getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(CharSequence date) {
		this.date = date;
	}
	/**
	 * @return the week
	 */
	public CharSequence getWeek() {
		return week;
	}
	/**
	 * @param week the week to set
	 */
	public void setWeek(CharSequence week) {
		this.week = week;
	}
	/**
	 * @return the time
	 */
	public CharSequence getTime() {
		return time;
	}
	/**
	 * @param time the time to set
	 */
	public void setTime(CharSequence time) {
		this.time = time;
	}
	/**
	 * @return the amPm
	 */
	public CharSequence getAmPm() {
		return amPm;
	}
	/**
	 * @param amPm the amPm to set
	 */
	public void setAmPm(CharSequence amPm) {
		this.amPm = amPm;
	}
	
	/**
	 * @return the temp
	 */
	public CharSequence getTemp() {
		return temp;
	}
	/**
	 * @param temp the temp to set
	 */
	public void setTemp(CharSequence temp) {
		this.temp = temp;
	}
	
	public int getLockerWeatherIcon() {
		return lockerWeatherIcon;
	}
	
	public void setLockerWeatherIcon(int wi) {
		this.lockerWeatherIcon = wi;
	}
	
	/**
	 * @return the weatherIcon
	 */
	public int getWeatherIcon() {
		return weatherIcon;
	}
	/**
	 * @param weatherIcon the weatherIcon to set
	 */
	public void setWeatherIcon(int weatherIcon) {
		this.weatherIcon = weatherIcon;
	}
	/**
	 * @return the powerLevelIcon
	 */
	public int getPowerLevelIcon() {
		return powerLevelIcon;
	}
	/**
	 * @param powerLevelIcon the powerLevelIcon to set
	 */
	public void setPowerLevelIcon(int powerLevelIcon) {
		this.powerLevelIcon = powerLevelIcon;
	}
	/**
	 * @return the signalLevelIcon
	 */
	public int getSignalLevelIcon() {
		return signalLevelIcon;
	}
	/**
	 * @param signalLevelIcon the signalLevelIcon to set
	 */
	public void setSignalLevelIcon(int signalLevelIcon) {
		this.signalLevelIcon = signalLevelIcon;
	}
	
}
