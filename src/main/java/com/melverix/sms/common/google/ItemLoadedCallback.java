/*
 * Receives a loaded item of type T together with any Throwable raised while loading it.
 */
package com.melverix.sms.common.google;

public interface ItemLoadedCallback<T> {
    void onItemLoaded(T result, Throwable exception);
}
