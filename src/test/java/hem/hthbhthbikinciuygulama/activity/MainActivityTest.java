/*
 * Tests MainActivity in Robolectric, and provides static helpers that AppLauncher and
 * WebViewFragmentTest import as well. launch starts the activity, while page and screen reduce
 * what is shown to one string that assertEquals can compare. pressHome, row and notification act
 * the way a user or a push would. The tests cover the first screen, the drawer and its entries,
 * back handling, an orientation change, the choice of URL key in a notification, the banner, the
 * interstitial timer and the analytics reports.
 */
package hem.hthbhthbikinciuygulama.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.onesignal.OneSignal;

import hem.hthbhthbikinciuygulama.AppLauncher;
import hem.hthbhthbikinciuygulama.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity with its real 25 s ad timer stopped, so that no tick reaches a later test. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        // setup() takes the activity through create, start and resume before the timer is stopped.
        var controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controller.get().adTimer.cancel();
        // Runs work posted during start-up, so that the fragment's page is loaded before a test
        // reads it.
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    public static String page(MainActivity activity) {
        // The URL last loaded into the WebView of the fragment in the drawer's content container.
        return shadowOf((WebView) activity.getFragmentManager().findFragmentById(R.id.container_drawer_content).getView()).getLastLoadedUrl();
    }

    /** The toolbar's title, the checked entries, the home button's description, the drawer's state and the page. */
    public static String screen(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        NavigationView navigation = activity.findViewById(R.id.activity_main_drawer_navigation);
        List<CharSequence> checked = new ArrayList<>();
        // Looks up the entry ids 0 to 4, so each of them must exist in the drawer's menu.
        for (int i = 0; i < 5; i++) {
            if (navigation.getMenu().findItem(i).isChecked()) {
                checked.add(navigation.getMenu().findItem(i).getTitle());
            }
        }
        // Example: "Home [Home] Close navigation drawer, open " followed by the page; the ", open
        // " part appears only while the drawer is shown.
        return toolbar.getTitle() + " " + checked + " " + toolbar.getNavigationContentDescription() + (navigation.isShown() ? ", open " : " ") + page(activity);
    }

    static void pressHome(MainActivity activity) {
        // The partial text match finds the home button under either of its descriptions, so the
        // same call opens and closes the drawer.
        AppLauncher.find(activity.getWindow().getDecorView(), "navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
    }

    static TextView row(MainActivity activity, String title) {
        // The drawer row whose text contains this title.
        return (TextView) AppLauncher.find(activity.findViewById(R.id.activity_main_drawer_navigation), title, View.FIND_VIEWS_WITH_TEXT);
    }

    /** Opens a notification with this data through the handler the app registered; the intent it starts. */
    static Intent notification(String data) throws Exception {
        // Null data is passed on as a null JSON object, and the handler must still start the app.
        OneSignal.open("id", data == null ? null : new JSONObject(data), false);
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startShowsFirstEntry() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        assertEquals("Home [Home] Open navigation drawer https://www.example.com/", screen(activity));
        assertEquals("WebView App", ((TextView) activity.<NavigationView>findViewById(R.id.activity_main_drawer_navigation).getHeaderView(0)).getText());
    }

    @Test
    public void homeButtonOpensDrawerWithHeaderSectionsAndIcons() {
        MainActivity activity = launch(null).get();
        pressHome(activity);
        assertEquals("Home [Home] Close navigation drawer, open https://www.example.com/", screen(activity));
        assertNotNull(activity.<NavigationView>findViewById(R.id.activity_main_drawer_navigation).getHeaderView(0).getBackground());
        // Home has an icon and Contact has none; the section title has no click listener, so it
        // isn't clickable.
        assertNotNull(row(activity, "Home").getCompoundDrawablesRelative()[0]);
        assertNull(row(activity, "Contact").getCompoundDrawablesRelative()[0]);
        assertFalse(row(activity, "More pages").isClickable());
    }

    @Test
    public void tappingEntriesLoadsTheirPages() {
        MainActivity activity = launch(null).get();
        // For each entry the drawer is opened and the row tapped, and the looper is idled so that
        // the page change completes; the title and the checked entry then follow the entry and the
        // drawer is closed.
        for (String[] entry : new String[][]{{"News", "https://www.example.org/news"}, {"About", "https://www.example.net/about"}}) {
            pressHome(activity);
            row(activity, entry[0]).performClick();
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(entry[0] + " [" + entry[0] + "] Open navigation drawer " + entry[1], screen(activity));
        }
    }

    @Test
    public void backAndHomeCloseTheOpenDrawer() {
        MainActivity activity = launch(null).get();
        pressHome(activity);
        // Back with the drawer open only closes it; the two home presses then open and close it
        // again, returning to the first screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        pressHome(activity);
        pressHome(activity);
        assertEquals("Home [Home] Open navigation drawer https://www.example.com/", screen(activity));
    }

    @Test
    public void toggleFollowsDrawerAfterConfigurationChange() {
        var controller = launch(null);
        pressHome(controller.get());
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After the landscape change the drawer is still open, and the toggle's description still
        // says Close.
        controller.configurationChange(landscape);
        assertEquals("Home [Home] Close navigation drawer, open https://www.example.com/", screen(controller.get()));
    }

    @Test
    public void notificationStartsTheAppOnTheUrlOfItsFirstKey() throws Exception {
        launch(null);
        // Key priority: "url" wins over "URL", which wins over "launchURL"; none of the three
        // gives no extra, and null data still starts MainActivity.
        assertEquals("a", notification("{\"launchURL\":\"c\",\"URL\":\"b\",\"url\":\"a\"}").getStringExtra("url"));
        assertEquals("b", notification("{\"launchURL\":\"c\",\"URL\":\"b\"}").getStringExtra("url"));
        assertEquals("c", notification("{\"launchURL\":\"c\"}").getStringExtra("url"));
        assertFalse(notification("{\"other\":\"x\"}").hasExtra("url"));
        assertEquals(MainActivity.class.getName(), notification(null).getComponent().getClassName());
    }

    @Test
    public void bannerShowsPlaceholder() {
        assertEquals("Ad", launch(null).get().<AdView>findViewById(R.id.ad_view).getText());
    }

    @Test
    public void timerTicksShowLoadedInterstitialAndClosingLoadsAnother() {
        var controller = launch(null);
        MainActivity activity = controller.get();
        // One timer tick: a fresh task is created, run directly and its posted work drained.
        Runnable tick = () -> {
            activity.createRefreshTask();
            activity.refreshTask.run();
            shadowOf(activity.getMainLooper()).idle();
        };
        // The first tick shows a dialog, the second leaves that dialog the latest, and the third
        // shows a different one; once that one is dismissed, the next tick shows yet another.
        tick.run();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        tick.run();
        assertSame(first, ShadowDialog.getLatestDialog());
        tick.run();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.dismiss();
        shadowOf(activity.getMainLooper()).idle();
        tick.run();
        assertNotSame(second, ShadowDialog.getLatestDialog());
        // After pause, resume and pause the activity's timer refuses new tasks with
        // IllegalStateException.
        controller.pause().resume().pause();
        assertThrows(IllegalStateException.class, () -> activity.adTimer.schedule(new AdRefreshTask(activity), 9));
    }

    @Test
    public void analyticsReportsStartAndStop() {
        // The report list outlives a single activity and gathers entries from earlier launches, so
        // only its last entry is checked.
        List<String> reports = GoogleAnalytics.getInstance(null).reports;
        var controller = launch(null);
        assertEquals("start MainActivity", reports.get(reports.size() - 1));
        controller.pause().stop();
        assertEquals("stop MainActivity", reports.get(reports.size() - 1));
    }
}
