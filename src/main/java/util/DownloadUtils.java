package util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import hem.hthbhthbikinciuygulama.DownloadExtensions;

/**
 * Utility class for downloading files using Android download manager or opening the file link in a browser, if not supported 
 *
 */
public final class DownloadUtils {
	
	public static void downloadFile(Context context, String link, String filename) {
		// Check platform SDK version
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
			// The file is saved under the given name in the public Downloads directory.
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
			manager.enqueue(request);
		} else {
			// Download file using browser intent
			if (link != null) {
				// If no app can open the link, nothing happens.
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				} catch (ActivityNotFoundException e) {}
			}
		}

	}

	public static boolean isDownloadableFile(String link) {
		// Check if the filename has an URL parameter
		int parameterStartIndex = link.indexOf("?");
		String url = "";
		if (parameterStartIndex > -1) {
			url = link.substring(0, parameterStartIndex);
		} else {
			url = link;
		}
		// Match the (possibly shorter) lower case URL with the extension list
		url = url.toLowerCase();
		for (String suffix : DownloadExtensions.extensions) {
			if (url.endsWith(suffix)) return true;
		}
		// Return false by default
		return false;
	}
	
	public static String fileNameFromUrl(String link) {
		int parameterStartIndex = link.indexOf("?");
		String url = "";
		if (parameterStartIndex > -1) {
			url = link.substring(0, parameterStartIndex);
		} else {
			url = link;
		}
		String filename = Long.toString(System.currentTimeMillis());
		int lastSegment = url.lastIndexOf("/");
		if (lastSegment > -1) {
			filename =  url.substring(lastSegment + 1, url.length());
		}
		return filename;
	}
	
}
