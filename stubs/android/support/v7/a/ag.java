// Stand-in for the support library's activity base: each call is handed to android.app.Activity.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class ag extends Activity {

    /** Makes the toolbar the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a_2 g() {
        return new a_2(getActionBar());
    }

    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    public void d() {
        invalidateOptionsMenu();
    }
}
