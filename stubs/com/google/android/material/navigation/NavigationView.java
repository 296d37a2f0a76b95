// Stand-in for material: NavigationView.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenuPresenter;

/**
 * A vertical list: the header layout (attribute headerLayout) inflated into q.l, then one
 * clickable TextView per item of the menu (attribute menu), with the item's id and title.
 */
public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final NavigationMenuPresenter q;

    private OnNavigationItemSelectedListener listener;

    public NavigationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        q = new NavigationMenuPresenter(new LinearLayout(context));
        q.l.setOrientation(VERTICAL);
        addView(q.l);
        int headerLayout = 0;
        int menu = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) {
                headerLayout = attrs.getAttributeResourceValue(i, 0);
            } else if ("menu".equals(attrs.getAttributeName(i))) {
                menu = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (headerLayout != 0) {
            LayoutInflater.from(context).inflate(headerLayout, q.l, true);
        }
        if (menu != 0) {
            final Menu items = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menu, items);
            addItems(items);
        }
    }

    public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void addItems(final Menu menu) {
        // Only top-level items get views, so a submenu's items are not listed as the library lists
        // them.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final TextView view = new TextView(getContext());
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setOnClickListener(clicked -> {
                if (listener != null) {
                    // The return value is ignored, while the library shows the item as selected
                    // when it is true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(view);
        }
    }
}
