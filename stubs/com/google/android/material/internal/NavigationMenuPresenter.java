// Stand-in for material: NavigationMenuPresenter, which holds a NavigationView's header container, l.
package com.google.android.material.internal;

import android.widget.LinearLayout;

public final class NavigationMenuPresenter {
    public final LinearLayout l;

    public NavigationMenuPresenter(final LinearLayout l) {
        this.l = l;
    }
}
