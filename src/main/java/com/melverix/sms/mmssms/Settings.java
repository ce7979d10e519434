package com.melverix.sms.mmssms;

/** How messages are sent. */
public class Settings {
}
