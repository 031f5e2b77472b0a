/*
 * Makes the back key step back through a WebView's history while it has any; it must be attached
 * to a WebView.
 */
package listeners;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public class WebViewBackKeyListener implements View.OnKeyListener { 
		
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			WebView webView = (WebView)v;
			switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Returning true consumes the key; with no history, false lets back reach the
                    // activity.
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                    break;
            }
		}
		return false;
	}
	
}
