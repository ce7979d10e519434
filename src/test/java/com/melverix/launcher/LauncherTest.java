/*
 * Runs the Launcher under Robolectric with two installed apps and checks the home screen end to
 * end: default desktop and dock content, the my-number widget, adding, removing and dragging
 * desktop and dock items, persistence across a restart, the app drawer and package broadcasts, and
 * the default-home, location and rate prompts. Tests call start() themselves so they can prepare
 * the package manager, location providers or preferences first. Helpers turn item names into
 * adapter positions, find rows and dialogs, and reach the latest long-press menu; restart() tears
 * everything down and starts again to prove edits were stored.
 */
package com.melverix.launcher;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.appsSync.AppService;
import com.melverix.db.DockItem;
import com.melverix.db.ItemInfo;
import com.melverix.util.DensityUtils;
import com.melverix.util.PreferenceUtils;
import com.melverix.weather.WeatherService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ActivityController<Launcher> controller;
    private Launcher launcher;
    /**
     * Service instances are kept only so restart() can destroy them before starting again.
     */
    private AppService appService;
    private WeatherService weatherService;

    /**
     * Mail and Radio are installed before any launcher exists, so they appear as desktop shortcuts
     * and drawer entries once start() runs.
     */
    @Before
    public void setUp() {
        Host.install();
        Host.installApp("com.example.mail", "Mail");
        Host.installApp("com.example.radio", "Radio");
    }

    /**
     * Binds both services, builds the launcher and pumps the looper, up to 500 tries, until the
     * dock list is loaded; every test must call it before touching launcher.
     */
    private void start() throws InterruptedException {
        appService = Host.bindService(AppService.class);
        weatherService = Host.bindService(WeatherService.class);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        for (int i = 0; i < 500 && launcher.mDockItemList.isEmpty(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Names in mDesktopItemList order, which matches the grid's adapter order after its two
     * leading positions.
     */
    private List<String> desktop() {
        List<String> names = new ArrayList<>();
        for (ItemInfo item : launcher.mDesktopItemList) {
            names.add(item.name);
        }
        return names;
    }

    private List<String> dock() {
        List<String> names = new ArrayList<>();
        for (DockItem slot : launcher.mDockItemList) {
            // Empty dock slots have no itemInfo and are listed as "+" so assertions can spot them.
            names.add(slot.itemInfo == null ? "+" : slot.itemInfo.name);
        }
        return names;
    }

    /**
     * Scrolls first because a RecyclerView binds holders only for laid-out rows; without it an
     * off-screen position returns null.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static View item(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    private View desktopItem(String name) {
        // The grid adapter has two positions ahead of the desktop items, as the 2 + 11 count
        // checks below; "Mail" at index 4 is thus adapter position 6.
        return item(launcher.mRecyclerView, 2 + desktop().indexOf(name));
    }

    /**
     * Walks every adapter position, scrolling each into view, and returns the first row whose
     * tv_item_name equals name; fails the test when none matches.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_item_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The delete badge of the latest long-press menu (added last over the snapshot). */
    private static void deleteInMenu() {
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog content's first child is the menu root; its last child is taken as the delete
        // badge.
        ViewGroup root = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(root.getChildCount() - 1).performClick();
        idle();
    }

    /**
     * Searches every dialog shown so far, not only the latest, because several prompts can appear
     * at start; returns null when none carries that text, which the restart assertions rely on.
     */
    private static Dialog shownWith(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.dialog_content);
            if (text != null && content.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private void restart() throws InterruptedException {
        // Android destroys the services once unbound and creates them anew.
        controller.pause().stop().destroy();
        appService.onDestroy();
        weatherService.onDestroy();
        // Clearing recorded dialogs keeps shownWith from finding prompts shown before the restart.
        ShadowDialog.reset();
        start();
    }

    /**
     * Opens the chooser (apps or widgets) in the latest add dialog, then taps the named row in the
     * list dialog it opens; idling between steps lets each dialog show before it is searched.
     */
    private static void chooseInAddDialog(int chooserId, String name) {
        idle();
        ShadowDialog.getLatestDialog().findViewById(chooserId).performClick();
        idle();
        rowNamed((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_list_item), name).performClick();
        idle();
    }

    @Test
    public void homeScreenShowsWidgetsAppsAndDockAndAsksForMyNumber() throws Exception {
        start();
        // Eleven desktop items in default order, the two installed apps among them and "Add" last.
        assertEquals(Arrays.asList("Messages", "Camera", "Gallery", "News", "Mail", "Radio", "Position",
                "My number", "Settings", "Apps", "Add"), desktop());
        assertEquals(Arrays.asList("Wi-Fi", "Alarm clock", "Phone", "SOS", "Flashlight"), dock());
        // The grid count is the 11 desktop items plus the two leading positions.
        assertEquals(2 + 11, launcher.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, launcher.mRecyclerView.getVisibility());

        // Tapping a shortcut starts an activity in that shortcut's package.
        desktopItem("Mail").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.mail", started.getComponent().getPackageName());

        // Nothing saved: the widget asks for the number; an empty answer saves nothing.
        desktopItem("My number").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_message_edit).getVisibility());
        dialog.findViewById(R.id.positive_btn).performClick();
        assertFalse(dialog.isShowing());
        // The empty answer closes the dialog and leaves my_number unset.
        assertEquals("", PreferenceUtils.getString(launcher, "my_number", ""));

        desktopItem("My number").performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_message_edit)).setText("5551234");
        dialog.findViewById(R.id.positive_btn).performClick();

        // Once a number is saved, the widget shows it as dialog content instead of asking again.
        desktopItem("My number").performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("5551234", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void desktopAndDockEditsStandAfterARestartAndFollowPackageChanges() throws Exception {
        start();
        // Remove a shortcut, add it back and add a widget: each goes in before "Add".
        desktopItem("Radio").performLongClick();
        deleteInMenu();
        desktopItem("Add").performClick();
        chooseInAddDialog(R.id.ll_add_apps, "Radio");
        desktopItem("Add").performClick();
        chooseInAddDialog(R.id.ll_add_widgets, "Wi-Fi");
        // Radio comes back and Wi-Fi is added just before "Add", which stays last.
        assertEquals(Arrays.asList("Messages", "Camera", "Gallery", "News", "Mail", "Position", "My number",
                "Settings", "Apps", "Radio", "Wi-Fi", "Add"), desktop());

        // Drag Messages one place on, and the "Add" item not at all.
        RecyclerView grid = launcher.mRecyclerView;
        // The touch callbacks are called directly instead of simulating a drag; positions 2 and 3
        // are desktop indices 0 and 1, Messages and Camera.
        DesktopItemTouchCallback drag = new DesktopItemTouchCallback(launcher.mAppsSyncCallImplimentation, launcher.mHeadAndFooterAdapter);
        assertTrue(drag.onMove(grid, holder(grid, 2), holder(grid, 3)));
        // With 12 items, "Add" sits at index 11, adapter position 13; moving Wi-Fi at 12 onto it
        // is refused and onMove returns false.
        assertFalse(drag.onMove(grid, holder(grid, 12), holder(grid, 13)));

        // Empty the first dock slot, fill it with Mail, then drag it one place on.
        RecyclerView dockList = launcher.mDockRecyclerView;
        item(dockList, 0).performLongClick();
        deleteInMenu();
        assertEquals("+", dock().get(0));
        // Tapping the empty slot opens the same add dialog, from which Mail is chosen into slot 0.
        item(dockList, 0).performClick();
        idle();
        chooseInAddDialog(R.id.ll_add_apps, "Mail");
        // Moving slot 0 to 1 swaps Mail with Alarm clock.
        new DockItemTouchCallback(launcher.mAppsSyncCallImplimentation, launcher.mDockAdapter)
                .onMove(dockList, holder(dockList, 0), holder(dockList, 1));
        idle();
        assertEquals(Arrays.asList("Alarm clock", "Mail", "Phone", "SOS", "Flashlight"), dock());
        // Slot 2 is laid out at 56 dp while slot 1, now holding the moved Mail, is 46 dp, so
        // widths follow the slot index rather than the item.
        assertEquals(DensityUtils.dp2px(launcher, 56), item(dockList, 2).findViewById(R.id.rl_dock_item).getLayoutParams().width);
        assertEquals(DensityUtils.dp2px(launcher, 46), item(dockList, 1).findViewById(R.id.rl_dock_item).getLayoutParams().width);

        // After restart the swapped Messages and Camera, the added Radio and Wi-Fi and the dock
        // order are all read back from storage.
        restart();
        assertEquals(Arrays.asList("Camera", "Messages", "Gallery", "News", "Mail", "Position", "My number",
                "Settings", "Apps", "Radio", "Wi-Fi", "Add"), desktop());
        assertEquals(Arrays.asList("Alarm clock", "Mail", "Phone", "SOS", "Flashlight"), dock());

        // The drawer lists every app; a tap starts one; Back closes it.
        desktopItem("Apps").performClick();
        // The drawer lists only the two installed apps; position 0 is Mail and position 1 Radio.
        AllApps2D drawer = (AllApps2D) launcher.mAllAppsGrid;
        assertEquals(View.VISIBLE, drawer.getVisibility());
        RecyclerView apps = drawer.findViewById(R.id.recyclerview_all_apps);
        assertEquals(2, apps.getAdapter().getItemCount());
        item(apps, 1).performClick();
        assertEquals("com.example.radio", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        // Long press, delete: Android is asked to uninstall; once it has, the app leaves drawer, desktop and dock.
        assertTrue(item(apps, 0).performLongClick());
        deleteInMenu();
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.mail", uninstall.getDataString());
        // The package leaves the package manager before the broadcast, as it would on a device, so
        // anything queried afterwards no longer finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.mail");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.mail")));
        idle();
        // The drawer drops to one entry, Mail leaves the desktop, and dock slot 1, which held
        // Mail, becomes empty.
        assertEquals(1, apps.getAdapter().getItemCount());
        assertFalse(desktop().contains("Mail"));
        assertEquals("+", dock().get(1));
        // an update removes and adds the package again: its shortcut and drawer entry stay, once
        for (String action : new String[] {Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:com.example.radio"))
                    .putExtra(Intent.EXTRA_REPLACING, true));
        }
        // The replacing pair leaves exactly one Radio drawer entry and keeps its desktop shortcut.
        idle();
        assertEquals(1, apps.getAdapter().getItemCount());
        assertTrue(desktop().contains("Radio"));

        // Back closes the open drawer.
        launcher.onBackPressed();
        idle();
        assertFalse(drawer.isVisible());
    }

    /**
     * Another home app is the default: the prompt opens the home chooser. With location off the
     * location dialog shows at most every 3 days; the rate dialog 2 h after the first start until rated.
     */
    @Test
    public void homeLocationAndRateDialogsShowWhenDueAndNotAgain() throws Exception {
        // A second activity with a MAIN, HOME and DEFAULT filter gives the home prompt another
        // home app to compete with.
        ComponentName otherHome = new ComponentName("com.example.home", "com.example.home.Home");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(otherHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(otherHome, home);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers off, so the location prompt is due at start.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The rate timer starts three hours back, past the two-hour wait, so the rate prompt is
        // due at this start.
        PreferenceUtils.putLong(RuntimeEnvironment.getApplication(), "show_rate_dialog_time", System.currentTimeMillis() - 3 * 3600000L);
        start();
        // Confirming the home prompt starts a HOME intent and disables the FakeHome component.
        shownWith(launcher.getString(R.string.whichHomeApplicationNamed, "Launcher")).findViewById(R.id.positive_btn).performClick();
        assertTrue(shadowOf(launcher).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(launcher, FakeHome.class)));
        Dialog location = shownWith(launcher.getString(R.string.set_location_source));
        location.findViewById(R.id.positive_btn).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        Dialog rate = shownWith(launcher.getString(R.string.AskRateNow));
        rate.findViewById(R.id.positive_btn).performClick();
        // Rating opens the market link for the package and records is_rate as true.
        assertEquals("market://details?id=com.melverix.launcher", shadowOf(launcher).getNextStartedActivity().getDataString());
        assertTrue(PreferenceUtils.getBoolean(launcher, "is_rate"));

        // After restart neither prompt returns: the location prompt is within its 3 days and the
        // rate prompt has been answered.
        restart();
        assertEquals(null, shownWith(launcher.getString(R.string.set_location_source)));
        assertEquals(null, shownWith(launcher.getString(R.string.AskRateNow)));
    }
}
