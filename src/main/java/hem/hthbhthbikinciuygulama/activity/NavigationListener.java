package hem.hthbhthbikinciuygulama.activity;

import android.support.design.widget.x;
import android.view.MenuItem;

/**
 * Forwards every drawer selection to the activity and reports it as handled.
 */
class NavigationListener implements x {

	final MainActivity activity;
	
	NavigationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(MenuItem item) {
        activity.selectNavigationItem(item);
        return true;
	}

}
