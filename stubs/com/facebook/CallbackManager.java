// Stand-in for Facebook login: the callback manager.
package com.facebook;

public interface CallbackManager {
}
