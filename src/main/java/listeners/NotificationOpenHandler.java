/*
 * Handles a tapped OneSignal notification by starting MainActivity, passing a URL from the
 * notification's extra data when it has one.
 */
package listeners;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OneSignal;

import hem.hthbhthbikinciuygulama.WebViewAppApplication;
import hem.hthbhthbikinciuygulama.activity.MainActivity;
import util.DebugLog;

import org.json.JSONObject;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

	@Override
	public void notificationOpened(String notificationID, JSONObject additionalData, boolean isActive) {
		try {
			// Open the app, with the URL from the notification data if there is one
			Context context = WebViewAppApplication.getAppContext();
			String url = null;
			if (additionalData != null) {
				DebugLog.log("additionalData = " + additionalData.toString());
				DebugLog.log("isActive = " + isActive);
				
				// Keys are tried in the order url, URL, launchURL, and the first one present wins,
				// so data holding both URL and launchURL opens the URL value.
				if (additionalData.has("url")) {
					url = additionalData.getString("url");
				} else if (additionalData.has("URL")) {
					url = additionalData.getString("URL");
				} else if (additionalData.has("launchURL")) {
					url = additionalData.getString("launchURL");
				}
			}
			Intent intent;
			if (url == null) {
				intent = MainActivity.newIntent(context);
			} else {
				intent = MainActivity.newIntentForUrl(context, url);
			}
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

}
