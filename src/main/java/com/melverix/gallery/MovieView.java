/*
 * Plays one video in a VideoView with the stock media controller. onPause saves the playback
 * position and onResume seeks to it, so leaving and returning resumes where playback stopped.
 */
package com.melverix.gallery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melverix.launcher.R;

/**
 * Plays the video of the intent's data in the requested screen orientation and closes at its end.
 */
public class MovieView extends Activity {

    private VideoView mVideoView;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, SCREEN_ORIENTATION_UNSPECIFIED leaves the orientation to the system.
        setRequestedOrientation(getIntent().getIntExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        setContentView(R.layout.movie_view);
        mVideoView = (VideoView) findViewById(R.id.surface_view);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        mVideoView.setVideoURI(getIntent().getData());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before pausing; on the first onResume it is still 0, so playback starts at the
        // beginning.
        mPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.seekTo(mPosition);
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity ends.
        mVideoView.stopPlayback();
    }
}
