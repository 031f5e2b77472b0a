package util;

import android.support.v4.app.s;
import android.view.View;

/**
 * Handles click events on Snackbars to request permissions
 *
 */
final class MultiRequestPermissionListener implements View.OnClickListener {

	final s fragment;
	final String[] permissions;
	final int requestCode;

	MultiRequestPermissionListener(s fragment, String[] permissions, int requestCode) {
		this.fragment = fragment;
		this.permissions = permissions;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(View view) {
		// Requests only the permissions that were missing when the rationale was shown, as a
		// single request.
		fragment.a(permissions, requestCode);
	}

}
