package com.melverix.sms.model;

/**
 * The slides (images, sound, video, text) of one MMS message.
 */
public class SlideshowModel {
}
