// Stand-in for the support library's fragment: each call is handed to android.app.Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

public class s extends Fragment {

    public Activity h() {
        return getActivity();
    }

    public View o() {
        return getView();
    }

    /** Should a rationale be shown before the permission is asked for. */
    public boolean a(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    public void a(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public void a(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
