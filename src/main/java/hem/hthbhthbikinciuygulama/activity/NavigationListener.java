/*
 * Forwards drawer item taps to MainActivity.selectNavigationItem; returning true makes
 * NavigationView show the tapped item as selected.
 */
package hem.hthbhthbikinciuygulama.activity;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {

	final MainActivity activity;
	
	NavigationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
        activity.selectNavigationItem(item);
        return true;
	}

}
