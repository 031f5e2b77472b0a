// Stand-in for the design library's snackbar: a bar with a message and an action button at the
// bottom of the nearest frame above the view; pressing the action hides the bar.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {

    /** The only length the app uses: the bar stays until its action is pressed. */
    public static final int LENGTH_INDEFINITE = -2;

    private final FrameLayout frame;
    private final LinearLayout bar;

    private Snackbar(FrameLayout frame, int text) {
        this.frame = frame;
        bar = new LinearLayout(frame.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(frame.getContext());
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        message.setPadding(24, 0, 24, 0);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public static Snackbar make(View view, int text, int duration) {
        View frame = view;
        while (!(frame instanceof FrameLayout)) {
            frame = (View) frame.getParent();
        }
        return new Snackbar((FrameLayout) frame, text);
    }

    public Snackbar setAction(int actionText, View.OnClickListener listener) {
        Button action = new Button(frame.getContext());
        action.setText(actionText);
        action.setOnClickListener(button -> {
            frame.removeView(bar);
            listener.onClick(button);
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        frame.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
