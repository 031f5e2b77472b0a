package hem.hthbhthbikinciuygulama;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

import listeners.NotificationOpenHandler;

/**
 * Keeps the application's context from its start, for code without an activity.
 */
public class WebViewAppApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Registers the handler that opens the app from a push notification. */
    public void initialize() {
        OneSignal.register(new NotificationOpenHandler());
    }

}
