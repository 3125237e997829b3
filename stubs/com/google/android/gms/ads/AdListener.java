package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad listener, which is not served. With no ad network here
 * no ad loads, so it is never called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
