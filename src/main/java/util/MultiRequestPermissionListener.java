/*
 * Snackbar action that requests all of the stored permissions together under one request code when
 * tapped.
 */
package util;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Handles click events on Snackbars to request permissions
 *
 */
final class MultiRequestPermissionListener implements View.OnClickListener {

	final Fragment fragment;
	final String[] permissions;
	final int requestCode;

	MultiRequestPermissionListener(Fragment fragment, String[] permissions, int requestCode) {
		this.fragment = fragment;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View view) {
		// Results arrive in the fragment's permission result callback, tagged with requestCode.
		fragment.requestPermissions(permissions, requestCode);
	}

}
