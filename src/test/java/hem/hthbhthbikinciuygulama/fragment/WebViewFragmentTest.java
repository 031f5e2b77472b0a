/*
 * Tests WebViewFragment through the clients and listeners that it sets on its WebView, inside a
 * launched MainActivity. JUnit builds a new instance for each test, so the fields give every test
 * its own activity, fragment and WebView. The helpers follow links through the page client, read
 * the next permission request from the activity's started intents, press OK on the rationale bar,
 * feed permission results and read the last DownloadManager request. answers collects, in order,
 * the values handed to the page's callbacks.
 */
package hem.hthbhthbikinciuygulama.fragment;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static hem.hthbhthbikinciuygulama.activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toolbar;

import hem.hthbhthbikinciuygulama.AppLauncher;
import hem.hthbhthbikinciuygulama.R;
import hem.hthbhthbikinciuygulama.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private final MainActivity activity = launch(null).get();
    private final WebViewFragment fragment = (WebViewFragment) activity.getFragmentManager().findFragmentById(R.id.container_drawer_content);
    private final WebView web = (WebView) fragment.getView();
    private final List<Object> answers = new ArrayList<>();

    private boolean followLink(String url) {
        // True when the fragment kept the WebView from loading the link.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The permissions of the page's last request, or null. */
    private String requested() {
        var request = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records a permission request as an activity started for result, with the
        // permission names in this extra; null means no request was made.
        return request == null ? null : List.of(request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")).toString();
    }

    /** Presses OK on the rationale bar; how many bars showed this text. */
    private int pressRationaleOk(int text) {
        ArrayList<View> bars = new ArrayList<>();
        // The bars are counted before OK is pressed; the tests expect exactly one.
        activity.findViewById(R.id.container_drawer_content).findViewsWithText(bars, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        AppLauncher.find(activity.findViewById(R.id.container_drawer_content), "OK", View.FIND_VIEWS_WITH_TEXT).performClick();
        return bars.size();
    }

    private void answer(int requestId, int... results) {
        // The permissions array is passed as null, since the fragment reads only the grant results
        // (0 granted, -1 denied).
        fragment.onRequestPermissionsResult(requestId, null, results);
    }

    private void askLocation() {
        // The callback records whether location was allowed, in the order the answers come.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com", (origin, allow, retain) -> answers.add(allow));
    }

    private String downloaded() {
        var downloads = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        // Only the newest download request is read; with none made the result is null.
        var request = downloads.getRequestCount() == 0 ? null : shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        return request == null ? null : request.getUri() + " -> " + request.getDestination().getPath();
    }

    @Test
    public void givenUrlOpensWithoutCheckedEntry() {
        // A URL given directly checks no entry, shows the app's name as the title and adds no
        // Share action.
        MainActivity opened = launch(MainActivity.newIntentForUrl(activity, "https://www.example.org/given")).get();
        assertEquals("WebView App [] Open navigation drawer https://www.example.org/given", screen(opened));
        assertEquals(0, opened.<Toolbar>findViewById(R.id.toolbar).getMenu().size());
    }

    /** Robolectric's WebView can't take focus: the page's touch listener is tried on a field. */
    @Test
    public void touchGivesFocus() {
        View field = new EditText(activity);
        // A touch down at (5, 5) passed to the page's listener must give the field focus.
        shadowOf(web).getOnTouchListener().onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(field.hasFocus());
    }

    /** Robolectric's WebView keeps no history and hands keys to an empty engine: the test does both as a device would. */
    @Test
    public void backGoesBackThroughPageHistoryThenLeaves() {
        // The current page and then the next one are pushed onto history, as a device would do
        // after the link loads.
        shadowOf(web).pushEntryToHistory(page(activity));
        assertFalse(followLink("https://www.example.com/next"));
        shadowOf(web).pushEntryToHistory("https://www.example.com/next");
        // The key listener is read from the View's private fields because the shadow doesn't
        // expose it.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back goes to the previous page and is consumed; at the first page the listener
        // returns false, so the activity's own back handling finishes it.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, down));
        assertEquals("https://www.example.com/", web.getOriginalUrl());
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, down));
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareActionSendsTheEntrysShareText() {
        // Item id 1 is the fragment's Share item; the chooser carries the send intent in
        // EXTRA_INTENT.
        activity.onMenuItemSelected(0, activity.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(1));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " text/plain Have a look at https://www.example.com/",
                chooser.getAction() + " " + send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fileUploadGetsTheChosenFileOrNothing() {
        Uri file = Uri.parse("content://files/photo.jpg");
        // Two rounds: a chosen file, then a cancel with no data, so answers holds the file array
        // and then null.
        for (Intent result : new Intent[]{new Intent().setData(file), null}) {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(chooser, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
        assertArrayEquals(new Uri[]{file}, (Uri[]) answers.get(0));
        assertNull(answers.get(1));
    }

    @Test
    public void fileLinksDownloadBehindTheStoragePermission() {
        // An ordinary page loads in place; a zip link is taken over and asks for storage, and a
        // denial (-1) leaves it undownloaded.
        assertFalse(followLink("https://www.example.com/page.html"));
        assertTrue(followLink("https://www.example.com/a.zip"));
        assertEquals("[" + WRITE_EXTERNAL_STORAGE + "]", requested());
        answer(2, -1);
        assertNull(downloaded());

        // With the rationale due, nothing is requested until OK is pressed on the bar; a grant (0)
        // then downloads the waiting link.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        followLink("https://www.example.com/b.zip");
        assertNull(requested());
        assertEquals(1, pressRationaleOk(R.string.permission_write_external_storage));
        assertEquals("[" + WRITE_EXTERNAL_STORAGE + "]", requested());
        answer(2, 0);
        assertTrue(downloaded().endsWith("/b.zip"));

        // With the permission already held, the link downloads at once; the query is dropped from
        // the name, the case is kept, and the file goes under Download.
        shadowOf(activity).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertTrue(followLink("https://www.example.com/files/Report.PDF?id=3"));
        assertNull(requested());
        assertTrue(downloaded().matches("\\Qhttps://www.example.com/files/Report.PDF?id=3 -> \\E.*/Download/Report.PDF"));
    }

    @Test
    public void locationPromptIsAnsweredWithTheOutcome() {
        // The first prompt asks for both location permissions; coarse granted with fine denied
        // answers false.
        askLocation();
        assertEquals("[" + ACCESS_COARSE_LOCATION + ", " + ACCESS_FINE_LOCATION + "]", requested());
        answer(3, 0, -1);

        // With coarse held and the rationale due, only fine is asked for after OK, and granting it
        // answers true.
        shadowOf(activity).grantPermissions(ACCESS_COARSE_LOCATION);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        askLocation();
        assertEquals(1, pressRationaleOk(R.string.permission_access_location));
        assertEquals("[" + ACCESS_FINE_LOCATION + "]", requested());
        answer(3, 0);

        // With both held the prompt is answered true at once, with no request.
        shadowOf(activity).grantPermissions(ACCESS_FINE_LOCATION);
        askLocation();
        assertNull(requested());
        assertEquals(List.of(false, true, true), answers);
    }
}
