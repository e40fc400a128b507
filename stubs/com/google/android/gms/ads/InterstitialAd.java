/*
 * Plain stand-in for the ad service's interstitial ad, which is not rebuilt here. There is no
 * network, so loadAd() has the ad loading until the main thread's next turn, when it is loaded,
 * and show() tells of the ad with a short Toast.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {
    private final Context context;
    private boolean loading, loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Unlike the real loadAd, this takes no AdRequest, needs no ad unit ID and never fails.
     */
    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Toast.makeText(context, "Interstitial ad shown", Toast.LENGTH_SHORT).show();
    }
}
