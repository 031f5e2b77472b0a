package util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import hem.hthbhthbikinciuygulama.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for handling runtime permission requests
 *
 */
public final class PermissionUtils {
	
	/**
     * Requests the {@code android.permission.WRITE_EXTERNAL_STORAGE} permission.
     * If the permission has been denied previously, a SnackBar will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    public static boolean requestStoragePermission(Fragment fragment) {
        // Request id 2 comes back to the fragment with the result, so it must stay distinct from
        // the location id 3.
        return PermissionUtils.requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.permission_write_external_storage, 2);
    }
	
	/**
     * Requests a permission from the user.
     *
     * @param fragment the calling fragment
     * @param permission the permission to request
     * @param messageResId  a resource id of the string to display when permission has been denied
     * @param requestId an arbitrary, unique request id that is returned to the calling fragment
     * @return true if the permission is already granted, false if a request is needed
     */
    private static boolean requestPermission(
            Fragment fragment, String permission, int messageResId, int requestId) {
        // The current state is checked first, so nothing is asked when the permission is already
        // granted.
        int permissionState = ContextCompat.checkSelfPermission(fragment.getActivity(), permission);

        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                // Provide an additional rationale to the user if the permission was not granted
                // and the user would benefit from additional context for the use of the permission.
                // For example if the user has previously denied the permission.
                Snackbar.make(fragment.getView(), messageResId, Snackbar.LENGTH_INDEFINITE).setAction(
                        android.R.string.ok, new SingleRequestPermissionListener(fragment,
                                permission, requestId)).show();
            } else {
                // Request the permission directly
                fragment.requestPermissions(new String[]{permission}, requestId);
            }
        }
        // On false, the answer arrives later through the fragment's result callback with requestId.
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Requests one or more permissions. If at least one of the permissions has not
     * been granted, the user is prompted with rationale for the permission request.
     * @param fragment the calling fragment
     * @param permissions permissions to request
     * @param messageResIds resource ids of the strings to display when a permission has been denied
     * @param requestId an arbitrary, unique request id that is returned to the calling fragment
     * @return true if all permissions are granted, false if at least one permission must be requested
     */
    private static boolean requestPermissions(Fragment fragment, String[] permissions,
            int[] messageResIds, int requestId) {

        boolean allPermissionsAlreadyGranted = true;
        // All states are read first, so the missing ones can be requested together in one call.
        int permissionState[] = new int[permissions.length];

        // Check if each of the permission has been granted
        for (int i = 0; i < permissions.length; i++) {
            permissionState[i] = ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]);
        }

        List<String> permissionsNeeded = new ArrayList<>();

        // Collect all of the permissions that need to be requested
        for (int i = 0; i < permissionState.length; i++) {
            if (permissionState[i] == PackageManager.PERMISSION_GRANTED) continue;
            allPermissionsAlreadyGranted = false;
            permissionsNeeded.add(permissions[i]);
        }

        /* If some of the permissions are not granted, show a rationale
         * or request them. */
        if (!allPermissionsAlreadyGranted) {
            String[] missingPermissions = permissionsNeeded
                    .toArray(new String[permissionsNeeded.size()]);
            // Check if there's at least one shown rationale
            boolean shownRationale = false;
            // Walks every requested permission, granted ones included, and reads messageResIds[i],
            // so that array must be at least as long as permissions.
            for (int i = 0; i < permissions.length; i++) {
                if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    Snackbar.make(fragment.getView(),
                            messageResIds[i], Snackbar.LENGTH_INDEFINITE).setAction(
                            android.R.string.ok, new MultiRequestPermissionListener(
                                    fragment, missingPermissions, requestId))
                            .show();
                    shownRationale = true;
                    // Only one rationale is shown, and its button requests all missing permissions
                    // together.
                    break;
                }
            }

            // If no rationale is shown, request the permissions
            if (!shownRationale) {
                fragment.requestPermissions(missingPermissions, requestId);
            }
        }

        // An empty permissions array returns true without asking for anything.
        return allPermissionsAlreadyGranted;
    }
    
    /**
     * Requests the ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions
     */
    public static boolean requestLocationPermission(Fragment fragment) {
        // Both entries share one message, so either rationale covers both permissions.
        return requestPermissions(fragment, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{R.string.permission_access_location,
                        R.string.permission_access_location}, 3);
    }
    
}
