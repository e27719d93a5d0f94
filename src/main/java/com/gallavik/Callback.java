/*
 * Single no-argument hook; PromoSDK.login runs it after the channel sign-in returns.
 */
package com.gallavik;

public interface Callback {
    void callback();
}
