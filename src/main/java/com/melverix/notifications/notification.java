/*
 * Mutable record for one notice, filled through setters. Until set, its fields hold null, 0 or
 * false.
 */
package com.melverix.notifications;

/**
 * One vendor notice from the notice list: its id, start date ("yyyy-MM-dd") and time ("HH:mm"),
 * how many hours it stays current (keep), its title, text and the URL a tap opens.
 */
public class notification {
	/**
	 * The notice id as text; nothing in this class checks that it is unique.
	 */
	private String ID;
	/**
	 * Date and time are kept as separate strings, so a caller must join the "yyyy-MM-dd" and
	 * "HH:mm" parts before parsing the start moment.
	 */
	private String date;
	private String time;
	private int keep;
	private boolean clickable;
	private String title;
	private String content;
	private String url;

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getdate() {
		return date;
	}

	public void setdate(String date) {
		this.date = date;
	}

	public String gettime() {
		return time;
	}

	public void settime(String time) {
		this.time = time;
	}

	public int getkeep() {
		return keep;
	}

	public void setkeep(int keep) {
		this.keep = keep;
	}

	public void setclickable(boolean clickable) {
		this.clickable = clickable;
	}

	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}

	public String getcontent() {
		return content;
	}

	public void setcontent(String content) {
		this.content = content;
	}

	public String geturl() {
		return url;
	}

	public void seturl(String url) {
		this.url = url;
	}
}
