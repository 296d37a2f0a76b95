// Stand-in for Facebook login: the SDK's exception.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(final String message) {
        super(message);
    }
}
