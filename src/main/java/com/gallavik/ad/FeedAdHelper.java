/*
 * Only a type constant, 1, with the same value as the other helpers' TYPE_TIMER.
 */
package com.gallavik.ad;

public class FeedAdHelper {
    public static final int TYPE_TIMER = 1;
}
