// Stand-in for the SDK session tracking read by the login success callback.
package sdk;

import java.util.Date;

public final class Session {

    public static Date defaultDate;

    public static final class Tracker {
        /** The current session tracker; none is tracked here. */
        public static Tracker current() {
            return null;
        }
    }
}
