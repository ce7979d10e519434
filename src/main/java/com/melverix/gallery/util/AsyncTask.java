package com.melverix.gallery.util;

/**
 * The app's own name for android.os.AsyncTask, which it behaves as.
 */
public abstract class AsyncTask<Params, Progress, Result>
        extends android.os.AsyncTask<Params, Progress, Result> {
}
