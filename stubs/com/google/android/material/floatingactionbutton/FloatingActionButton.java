// Stand-in for material: FloatingActionButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /**
     * Material also has one-argument and three-argument constructors; only this one exists here.
     */
    public FloatingActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
