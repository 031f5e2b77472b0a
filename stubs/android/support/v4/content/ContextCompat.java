// Stand-in for the support library's context helper.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** The permission's state: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
