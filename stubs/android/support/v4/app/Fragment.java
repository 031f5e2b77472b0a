// Stand-in for the support library's fragment: android.app.Fragment, whose calls the app uses.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
