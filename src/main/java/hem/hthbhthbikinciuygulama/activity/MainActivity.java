/*
 * Hosts one web-view fragment inside a navigation drawer, whose menu is built from parallel
 * resource arrays of titles, URLs, icons and share values, and shows banner and interstitial ads.
 * onCreate runs in a fixed order: extras are read before the drawer is built, so an intent URL
 * takes priority over the first menu item, and the action bar is set up before the drawer because
 * selecting an item sets its title. While the activity is resumed, a Timer calls
 * showInterstitialAd every 25 seconds through the handler.
 */
package hem.hthbhthbikinciuygulama.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;

import hem.hthbhthbikinciuygulama.R;
import hem.hthbhthbikinciuygulama.WebViewAppApplication;
import hem.hthbhthbikinciuygulama.fragment.WebViewFragment;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity

{
    /**
     * Created with the activity on the main thread, so runnables posted from the Timer thread run
     * there.
     */
    final Handler handler = new Handler();
    /**
     * Replaced on every resume because a cancelled Timer can't schedule again, and a TimerTask can
     * be scheduled only once.
     */
    Timer adTimer;
    TimerTask refreshTask;
    private AdView adView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle drawerToggle;
    private String startUrl;
    /**
     * Starts null, so the first showInterstitialAd call in onCreate creates one and loads it.
     */
    private InterstitialAd interstitialAd;

    
    /**
     * Fills the menu from the arrays, which must be at least as long as the title array, and
     * returns the first entry that has a URL, or null if none does. Each item's id equals its
     * array index, and selectNavigationItem relies on this. Example: titles A, B, C where only A's
     * URL is empty give a section A that holds B (id 1) and C (id 2), and B is returned.
     */
    private MenuItem setupNavigationMenu(Menu menu)
    {
        String titles[] = getResources().getStringArray(R.array.navigation_title_list);
        String urls[] = getResources().getStringArray(R.array.navigation_url_list);
        TypedArray icons = getResources().obtainTypedArray(R.array.navigation_icon_list);
        int iconIds[] = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++)
        {
            // -1 marks an entry without an icon, so setIcon is skipped for it.
            iconIds[i] = icons.getResourceId(i, -1);
        }
        icons.recycle();
        menu.clear();
        MenuItem firstItem = null;
        // An entry without a URL starts a new section; following entries are added to it
        Menu section = menu;
        for (int i = 0; i < titles.length; i++)
        {
            if (urls[i].equals(""))
            {
                section = menu.addSubMenu(0, i, i, titles[i]);
            } else
            {
                MenuItem item = section.add(0, i, i, titles[i]);
                if (iconIds[i] != -1)
                {
                    item.setIcon(iconIds[i]);
                }
                if (firstItem == null)
                {
                    firstItem = item;
                }
            }
        }
        return firstItem;
    }

    /**
     * The start page is loaded only when bundle is null, which means a fresh start; after
     * recreation the restored fragment is kept.
     */
    private void setupDrawer(Bundle bundle)
    {
        drawerLayout = findViewById(R.id.activity_main_drawer_layout);
        navigationView = findViewById(R.id.activity_main_drawer_navigation);
        MenuItem firstItem = setupNavigationMenu(navigationView.getMenu());
        // A null tint list shows the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationListener(this));
        drawerToggle = new DrawerToggle(this, this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setDrawerLockMode(1, Gravity.LEFT);
        if (bundle == null)
        {
            if (startUrl == null)
            {
                selectNavigationItem(firstItem);
            } else
            {
                loadUrl(startUrl);
            }
        }
    }

    /**
     * Without a "url" extra, startUrl stays null and the first menu item is opened.
     */
    private void readExtras(Bundle bundle)
    {
        if (bundle.containsKey("url"))
        {
            startUrl = bundle.getString("url");
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
     * stacking a new copy on top.
     */
    public static Intent newIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent newIntentForUrl(Context context, String url)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", url);
        return intent;
    }

    private void setupActionBar()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setDisplayShowCustomEnabled(false);
        actionbar.show();
    }

    /**
     * The header is added only if the view has none, so the second check covers both a declared
     * header and an added one.
     */
    private void setupNavigationHeader()
    {
        NavigationView navigationview = findViewById(R.id.activity_main_drawer_navigation);
        if (navigationview.getHeaderView(0) == null)
        {
            navigationview.addHeaderView(getLayoutInflater().inflate(R.layout.navigation_header, navigationview, false));
        }
        if (navigationview.getHeaderView(0) != null)
        {
            navigationview.getHeaderView(0).setBackgroundResource(R.drawable.navigation_header_bg);
        }
    }

    /**
     * Each new interstitial gets its own AdReloadListener, so closing it loads its replacement.
     */
    private InterstitialAd createInterstitialAd()
    {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitial.setAdListener(new AdReloadListener(this));
        return interstitial;
    }

    private void requestInterstitialAd()
    {
        AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(request);
    }

    // Shows the interstitial if it is ready, otherwise loads a new one
    final void showInterstitialAd()
    {
        if (interstitialAd != null && interstitialAd.isLoaded())
        {
            interstitialAd.show();
        } else
        {
            reloadInterstitialAd();
        }
    }

    /**
     * Used when no ad is ready and after an ad closes; the field must be assigned before
     * requestInterstitialAd uses it.
     */
    final void reloadInterstitialAd()
    {
        interstitialAd = createInterstitialAd();
        requestInterstitialAd();
    }

    /**
     * Uses the item id as an index into the URL and share arrays, so it works only with items
     * built by setupNavigationMenu.
     */
    void selectNavigationItem(MenuItem item)
    {
        int i = item.getItemId();
        String urls[] = getResources().getStringArray(R.array.navigation_url_list);
        String shares[] = getResources().getStringArray(R.array.navigation_share_list);
        WebViewFragment fragment = WebViewFragment.newInstance(urls[i], shares[i]);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_drawer_content, fragment).commit();
        item.setCheckable(true);
        navigationView.setCheckedItem(i);
        getSupportActionBar().setTitle(item.getTitle());
        drawerLayout.closeDrawers();
    }

    /**
     * The share value is empty, and ids start at 0, so -1 matches no menu item; the title falls
     * back to the app name.
     */
    private void loadUrl(String url)
    {
        WebViewFragment fragment = WebViewFragment.newInstance(url, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.container_drawer_content, fragment).commit();
        navigationView.setCheckedItem(-1);
        getSupportActionBar().setTitle(getString(R.string.app_name));
        drawerLayout.closeDrawers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_drawer_content);
        if (fragment != null)
        {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back closes an open drawer first; only when the drawer is closed does the default handling
     * run.
     */
    @Override
    public void onBackPressed()
    {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
        {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdView adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.ad_view);
        AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(request);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            readExtras(extras);
        }
        // interstitialAd is still null here, so this call starts loading the first ad instead of
        // showing one.
        showInterstitialAd();
        setupActionBar();
        // Must come after readExtras and setupActionBar, because it may load startUrl and it sets
        // the action bar title.
        setupDrawer(bundle);
        setupNavigationHeader();
        ((WebViewAppApplication) getApplication()).initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * The toggle consumes home taps it handles; otherwise home restarts MainActivity through
     * newIntent, and other ids go to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (!drawerToggle.onOptionsItemSelected(item))
        {
            switch (item.getItemId())
            {
            default:
                return super.onOptionsItemSelected(item);

            case android.R.id.home:
                startActivity(newIntent(this));
                break;
            }
        }
        return true;
    }

    /**
     * onResume starts a new timer.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        adTimer.cancel();
    }

    /**
     * Runs after the state has been restored, so the drawer indicator matches whether the drawer
     * is open.
     */
    @Override
    protected void onPostCreate(Bundle bundle)
    {
        super.onPostCreate(bundle);
        drawerToggle.syncState();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        startAdTimer();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * First run after 25 seconds and then every 25 seconds (at 25 s, 50 s and so on) until onPause
     * cancels the timer.
     */
    public void startAdTimer()
    {
        adTimer = new Timer();
        createRefreshTask();
        adTimer.schedule(refreshTask, 25000L, 25000L);
    }

    public void createRefreshTask()
    {
        refreshTask = new AdRefreshTask(this);
    }

}
