// Stand-in for Facebook login: the login manager.
package com.facebook.login;

/**
 * No members in this stub, unlike the SDK's login manager.
 */
public final class LoginManager {
}
