package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, which is not rebuilt here: each callback does nothing
 * until overridden.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
