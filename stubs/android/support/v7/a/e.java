// Stand-in for the support library's drawer toggle: the action bar's home button opens and closes
// the drawer, and its description says what a press will do.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

public class e implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;

    public e(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a();
        a(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a();
        b(drawerView);
    }

    /** Called when the drawer has opened. */
    public void a(View drawerView) {
    }

    /** Called when the drawer has closed. */
    public void b(View drawerView) {
    }

    /** Syncs the home button with the drawer. */
    public void a() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(
                    drawerLayout.f(Gravity.START) ? closeDescription : openDescription);
        }
    }

    public void a(Configuration configuration) {
        a();
    }

    /** Toggles the drawer for the home button; other items are left to the caller. */
    public boolean a(MenuItem item) {
        if (item == null || item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.f(Gravity.START)) {
            drawerLayout.e(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
        return true;
    }
}
