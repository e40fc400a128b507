/*
 * Plain stand-in for the ad service's interstitial ad, which is not rebuilt here. There is no
 * network, so loadAd() has the ad loaded at once, and show() tells of the ad with a short Toast.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Toast.makeText(context, "Interstitial ad shown", Toast.LENGTH_SHORT).show();
    }
}
