/*
 * Shows a page in a WebView built from the arguments that newInstance stores, with JavaScript and
 * geolocation on and with key and touch listeners plus two inner clients attached. Link clicks
 * pass through PageClient: a downloadable file goes to DownloadUtils at once when the storage
 * permission is held, or else waits in pendingDownload. The page's file picker and location
 * prompts are kept as callbacks in fields and answered later by onActivityResult or
 * onRequestPermissionsResult, which clear the field afterwards. The share text read in onCreate
 * decides whether the options menu is built at all.
 */
package hem.hthbhthbikinciuygulama.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hem.hthbhthbikinciuygulama.R;
import listeners.WebViewBackKeyListener;
import listeners.WebViewTouchFocusListener;
import util.DownloadUtils;
import util.PermissionUtils;

/**
 * Shows one URL in a WebView; a non-empty share text adds a Share action.
 */
public class WebViewFragment extends Fragment {

    // The request ids that PermissionUtils uses.
    private static final int STORAGE_REQUEST = 2;
    private static final int LOCATION_REQUEST = 3;
    /**
     * Request code for the file picker, which comes back through onActivityResult rather than a
     * permission result; SHARE_ITEM is a menu item id, a separate space, so its equal value 1
     * meets no request code.
     */
    private static final int FILE_CHOOSER_REQUEST = 1;
    private static final int SHARE_ITEM = 1;

    /**
     * Read from the arguments in onCreate; this is the exact text that the Share action sends.
     */
    private String share;
    /**
     * URL of a file link waiting for the storage answer; only the latest is kept, so a second link
     * before the answer replaces the first.
     */
    private String pendingDownload;
    /**
     * Held from the moment the chooser opens until its result arrives, and null at all other
     * times.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Origin and callback of a location prompt waiting for the permission answer; a new prompt
     * before the answer replaces both.
     */
    private String geolocationOrigin;
    private GeolocationPermissions.Callback geolocationCallback;

    /**
     * The values go into the argument Bundle so that a fragment recreated by the system still has
     * them; onCreate and onCreateView read them back under the keys "url" and "share".
     */
    public static WebViewFragment newInstance(String url, String share) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putString("share", share);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        share = getArguments().getString("share");
        // An empty share text builds no menu, so a page opened with no share text shows no Share
        // action in the toolbar.
        setHasOptionsMenu(!share.isEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // A new WebView is built and the argument URL loaded every time the view is created, so a
        // recreated view starts again from that URL.
        WebView webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setOnKeyListener(new WebViewBackKeyListener());
        webView.setOnTouchListener(new WebViewTouchFocusListener());
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The id SHARE_ITEM is what onOptionsItemSelected checks; the item sits in the toolbar
        // only when it has room.
        menu.add(Menu.NONE, SHARE_ITEM, Menu.NONE, R.string.share)
                .setIcon(android.R.drawable.ic_menu_share)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != SHARE_ITEM) {
            // Other items go to the superclass, so the activity or other fragments can still
            // handle them.
            return super.onOptionsItemSelected(item);
        }
        // A text/plain ACTION_SEND inside a chooser, so the user picks the receiving app each
        // time.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
        return true;
    }

    // Reached through MainActivity.onActivityResult, since the chooser is started from the activity.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, and also a picker result that arrives when no page callback
        // is waiting.
        if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null) {
            return;
        }
        // A cancelled pick, or a result without data, leaves uri null.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        // Null tells the page that nothing was chosen, so that it can ask again.
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so that a later stray result finds no callback and is ignored.
        fileCallback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts as granted only when there is at least one result and each one is granted; an
        // empty array counts as denied. Example: results {0, -1} give false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // A storage result with no pending link is ignored.
        if (requestCode == STORAGE_REQUEST && pendingDownload != null) {
            if (granted) {
                download(pendingDownload);
            }
            // Cleared whether or not the permission was granted, so a denied link is never
            // downloaded by a later answer.
            pendingDownload = null;
        } else if (requestCode == LOCATION_REQUEST && geolocationCallback != null) {
            // Passing false for retain keeps the WebView from remembering the answer, so the
            // page's next request prompts again.
            geolocationCallback.invoke(geolocationOrigin, granted, false);
            geolocationCallback = null;
        }
    }

    private void download(String url) {
        // The file name comes from the URL; the tests show a link ending in Report.PDF?id=3 saved
        // as Report.PDF.
        DownloadUtils.downloadFile(getActivity(), url, DownloadUtils.fileNameFromUrl(url));
    }

    private class PageClient extends WebViewClient {

        // File links wait for the storage permission and are downloaded; other links open here.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!DownloadUtils.isDownloadableFile(url)) {
                // False lets the WebView load an ordinary link itself.
                return false;
            }
            // True means the permission is held now; otherwise the URL waits until
            // onRequestPermissionsResult gets the answer.
            if (PermissionUtils.requestStoragePermission(WebViewFragment.this)) {
                download(url);
            } else {
                pendingDownload = url;
            }
            // True in both branches keeps the WebView from navigating to the file.
            return true;
        }
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (fileCallback != null) {
                // An earlier callback still open is answered with null first, so the page is never
                // left waiting on it.
                fileCallback.onReceiveValue(null);
            }
            fileCallback = callback;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            // Any kind of openable file may be picked, and a null title shows the chooser with its
            // default heading.
            getActivity().startActivityForResult(Intent.createChooser(pick, null), FILE_CHOOSER_REQUEST);
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // When the permission is already held, the page gets its answer at once; otherwise
            // origin and callback wait for onRequestPermissionsResult.
            if (PermissionUtils.requestLocationPermission(WebViewFragment.this)) {
                callback.invoke(origin, true, false);
            } else {
                geolocationOrigin = origin;
                geolocationCallback = callback;
            }
        }
    }

}
