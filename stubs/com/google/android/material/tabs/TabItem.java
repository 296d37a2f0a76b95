// Stand-in for material: TabItem (a tab declared in a TabLayout's layout).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The tab's view: its android:text is the label. */
public class TabItem extends TextView {

    public TabItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
