package listeners;

import android.view.MotionEvent;
import android.view.View;

public class WebViewTouchFocusListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Give the touched view focus if it doesn't have it yet
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_DOWN:
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}
		// Returning false lets the view still handle the touch itself, for scrolling and taps.
		return false;
	}

}
