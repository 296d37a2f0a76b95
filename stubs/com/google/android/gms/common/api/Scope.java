// Stand-in for Play services: an OAuth scope.
package com.google.android.gms.common.api;

/**
 * Equality is by identity, unlike Play services, which compares the scope strings.
 */
public final class Scope {

    private final String uri;

    public Scope(final String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
