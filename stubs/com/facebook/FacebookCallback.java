// Stand-in for Facebook login: the login callback.
package com.facebook;

public interface FacebookCallback<T> {
    /** Cancelled. */
    void a();

    void onError(FacebookException error);

    void onSuccess(T result);
}
