// Stand-in for Firebase installations: Clock.
package com.google.firebase.installations.time;

public interface Clock {
    long currentTimeMillis();
}
