// Stand-in for Google sign-in (Play services): the sign-in options.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleSignInOptions {

    public static final Scope v = new Scope("email");
    public static final Scope w = new Scope("openid");
    public static final Scope x = new Scope("games_lite");
    public static final Scope y = new Scope("games");

    /** The defaults. */
    public static final GoogleSignInOptions u = new GoogleSignInOptions(3,
            new ArrayList<>(List.of(new Scope("profile"))), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> l;
    public final Account m;
    public final boolean o;
    public final boolean p;
    /** The server client id. */
    public final String q;
    /** The hosted domain. */
    public final String r;
    /** The extensions. */
    public final HashMap<?, ?> s;
    /** The session id. */
    public final String t;

    /**
     * The version and idTokenRequested arguments are dropped, while the Play services options keep
     * both.
     */
    public GoogleSignInOptions(final int version, final ArrayList<Scope> scopes, final Account account,
            final boolean idTokenRequested, final boolean o, final boolean p, final String serverClientId,
            final String hostedDomain, final HashMap<?, ?> extensions, final String sessionId) {
        this.l = new ArrayList<>(scopes);
        this.m = account;
        this.o = o;
        this.p = p;
        this.q = serverClientId;
        this.r = hostedDomain;
        this.s = new HashMap<>(extensions);
        this.t = sessionId;
    }

    /** The extensions as a map. */
    public static HashMap<Object, Object> r(final Map<?, ?> extensions) {
        return new HashMap<>(extensions);
    }
}
