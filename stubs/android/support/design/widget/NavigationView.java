// Stand-in for the design library's navigation view: header views, then a row for each item of a
// framework Menu (a sub-menu as a section title above its items); a tap calls the listener.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {

    public interface OnNavigationItemSelectedListener {
        /** Called when an entry is tapped; true when it was handled. */
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final LinearLayout column;
    private final Menu menu;
    private int headerCount;
    private ColorStateList iconTint = ColorStateList.valueOf(Color.GRAY);
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        menu = new PopupMenu(context, this).getMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    /** A null tint shows the icons in their own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        showMenu();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Checks the item with this id alone; an unknown id leaves none checked. */
    public void setCheckedItem(int id) {
        check(menu, id);
        showMenu();
    }

    public void addHeaderView(View header) {
        column.addView(header, headerCount++);
    }

    /** The header at this index, or null. */
    public View getHeaderView(int index) {
        return index < headerCount ? column.getChildAt(index) : null;
    }

    private static void check(Menu menu, int id) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i).getItemId() == id);
            if (menu.getItem(i).hasSubMenu()) {
                check(menu.getItem(i).getSubMenu(), id);
            }
        }
    }

    private void showMenu() {
        column.removeViews(headerCount, column.getChildCount() - headerCount);
        addRows(menu);
    }

    private void addRows(Menu menu) {
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(item.hasSubMenu() ? 14 : 16);
            row.setTextColor(item.hasSubMenu() ? Color.DKGRAY : item.isChecked() ? 0xFF3F51B5 : Color.BLACK);
            row.setBackgroundColor(item.isChecked() ? 0xFFDDE1F5 : Color.TRANSPARENT);
            row.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setTintList(iconTint);
                icon.setBounds(0, 0, (int) (24 * dp), (int) (24 * dp));
                row.setCompoundDrawablesRelative(icon, null, null, null);
                row.setCompoundDrawablePadding((int) (32 * dp));
            }
            column.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onNavigationItemSelected(item);
                    }
                });
            }
        }
    }
}
