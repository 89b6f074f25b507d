/*
 * Stand-in for the ad SDK (Audience Network 6.x API, not served here): an ad the listeners are
 * told about.
 */
package com.facebook.ads;

public interface Ad {
}
