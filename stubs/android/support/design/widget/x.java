// Stand-in for the design library's navigation item listener.
package android.support.design.widget;

import android.view.MenuItem;

public interface x {
    /** Called when an entry is tapped; true when it was handled. */
    boolean a(MenuItem item);
}
