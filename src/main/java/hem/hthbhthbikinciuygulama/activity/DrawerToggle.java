/*
 * Drawer toggle that keeps the base class's indicator handling and also makes the activity rebuild
 * its options menu each time the drawer finishes opening or closing.
 */
package hem.hthbhthbikinciuygulama.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	
	final MainActivity activity;
	
	DrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
		super(host, drawerLayout, openDescription, closeDescription);
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View view) {
		// Invalidating makes onCreateOptionsMenu run again for the new drawer state.
		this.activity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View view) {
		this.activity.supportInvalidateOptionsMenu();
	}

}
