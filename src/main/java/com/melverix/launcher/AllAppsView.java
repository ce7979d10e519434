package com.melverix.launcher;

import com.melverix.db.ApplicationInfo;

import java.util.ArrayList;

/**
 * Interface definition for an all apps view.
 */
public interface AllAppsView {
    /**
     * Sets the launcher.
     *
     * @param launcher the launcher to set
     */
    void setLauncher(Launcher launcher);

    /**
     * Zooms this view.
     *
     * @param zoom the zoom level between 0.0 and 1.0. When it's 0,
     *     this view is hidden and 1 when it's fully visible
     * @param animate true to animate to the zoom level, false to snap
     */
    void zoom(float zoom, boolean animate);

    /**
     * Tells whether this view is visible.
     */
    boolean isVisible();

    /**
     * Sets the applications.
     */
    void setApps(ArrayList<ApplicationInfo> apps);

    /**
     * Gets the applications.
     */
    ArrayList<ApplicationInfo> getApps();
}
