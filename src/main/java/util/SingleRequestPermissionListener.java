/*
 * Snackbar action that requests one stored permission under the stored request code when tapped.
 */
package util;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Handles click events on Snackbars to request permissions
 *
 */
final class SingleRequestPermissionListener implements View.OnClickListener {

	final Fragment fragment;
	final String permission;
	final int requestCode;

	SingleRequestPermissionListener(Fragment fragment, String permission, int requestCode) {
		this.fragment = fragment;
		this.permission = permission;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View view) {
		// The single permission is wrapped in an array because requestPermissions takes a list.
		fragment.requestPermissions(new String[]{permission}, requestCode);
	}

}
