/*
 * Contract for a view that shows one MMS slide. Set methods load an image, video, audio or text
 * together with its name, and visibility methods show or hide each part. Start, stop, pause and
 * seek control video and audio playback.
 */
package com.melverix.sms.interfaces;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Map;

/**
 * A view that shows one MMS slide: image, video, audio and text.
 */
public interface SlideViewInterface {
    void reset();

    void setImage(String name, Bitmap bitmap);

    void setImageRegionFit(String fit);

    void setImageVisibility(boolean visible);

    void setVideo(String name, Uri video);

    void setVideoThumbnail(String name, Bitmap bitmap);

    void setVideoVisibility(boolean visible);

    void startVideo();

    void stopVideo();

    void pauseVideo();

    void seekVideo(int seekTo);

    void setAudio(Uri audio, String name, Map<String, ?> extras);

    void startAudio();

    void stopAudio();

    void pauseAudio();

    void seekAudio(int seekTo);

    void setText(String name, String text);

    void setTextVisibility(boolean visible);
}
