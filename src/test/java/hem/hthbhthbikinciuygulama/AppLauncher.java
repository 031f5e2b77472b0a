/*
 * Runs the app inside Robolectric as a test. It starts MainActivity from a launcher intent, or
 * from the system property "url" when that is set. When the property "notification" holds JSON, it
 * opens that through OneSignal and starts the activity again with the intent the app's handler
 * started. It then prints the screen line from MainActivityTest.screen, whether a Share action
 * exists, the drawer header, the drawer menu as a tree, the banner text and the analytics reports.
 */
package hem.hthbhthbikinciuygulama;

import static hem.hthbhthbikinciuygulama.activity.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.onesignal.OneSignal;

import hem.hthbhthbikinciuygulama.activity.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in Robolectric (see the README): launches MainActivity and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty or unset property selects the plain launcher start.
        String url = System.getProperty("url", "");
        Intent intent = url.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : MainActivity.newIntentForUrl(app, url);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        if (!System.getProperty("notification", "").isEmpty()) {
            OneSignal.open("notification", new JSONObject(System.getProperty("notification")), false);
            // The intent the notification handler started, which then carries the notification's
            // extras into the second launch.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("Notification opened: " + intent.getExtras());
            activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        }
        // Runs work posted to the main looper, so that the page and drawer are in place before
        // anything is printed.
        shadowOf(activity.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        NavigationView navigation = activity.findViewById(R.id.activity_main_drawer_navigation);
        System.out.println("Title [checked entries] home button, page: " + screen(activity));
        // The toolbar's menu has items only when the current page has a share text.
        System.out.println("Share action: " + (toolbar.getMenu().size() > 0) + ", drawer header: " + ((TextView) navigation.getHeaderView(0)).getText());
        print(navigation.getMenu(), "  ");
        System.out.println("Banner: " + activity.<AdView>findViewById(R.id.ad_view).getText());
        System.out.println("Analytics: " + GoogleAnalytics.getInstance(activity).reports);
    }

    /**
     * Prints one line per item, going into each sub-menu two spaces deeper: a section as "== More
     * pages", a checked entry as "(*) Home" and any other entry as "( ) News".
     */
    private static void print(Menu menu, String indent) {
        for (int i = 0; i < menu.size(); i++) {
            System.out.println(indent + (menu.getItem(i).hasSubMenu() ? "== " : menu.getItem(i).isChecked() ? "(*) " : "( ) ") + menu.getItem(i).getTitle());
            if (menu.getItem(i).hasSubMenu()) {
                print(menu.getItem(i).getSubMenu(), indent + "  ");
            }
        }
    }

    /** The first view under root that shows this text or description, as a user finds it. */
    public static View find(View root, String text, int flags) {
        // Android's text search matches case-insensitively on a part of the text, so "navigation
        // drawer" finds both "Open navigation drawer" and "Close navigation drawer".
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, flags);
        // Throws IndexOutOfBoundsException when nothing matches, which fails the calling test.
        return views.get(0);
    }
}
