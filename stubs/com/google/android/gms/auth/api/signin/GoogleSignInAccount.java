// Stand-in for Google sign-in (Play services): the signed-in Google account.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/** What the sign-in screen hands back: the account with its id token. */
public final class GoogleSignInAccount implements Parcelable {

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<>() {
        @Override
        public GoogleSignInAccount createFromParcel(final Parcel in) {
            return new GoogleSignInAccount(in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(final int size) {
            return new GoogleSignInAccount[size];
        }
    };

    /** The id token. */
    public final String m;

    /**
     * Only the id token is kept and parcelled, while the Play services account also carries id,
     * email and name.
     */
    public GoogleSignInAccount(final String idToken) {
        this.m = idToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(m);
    }
}
