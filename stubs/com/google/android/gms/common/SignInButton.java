// Stand-in for Play services: the Google sign-in button.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A plain button; the layout gives its text. */
public class SignInButton extends Button {

    public SignInButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
