/*
 * Starts the app: it loads one interstitial ad into static fields that the step screens share,
 * opens step1, and finishes so that Back does not return here.
 */
package com.dranovo.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
/**
 * increment counts Next clicks: the tests show it going from 1 to 2 on a click, and back to 1 once
 * it has reached counter.
 */
public static int counter=3,increment=1;
    public static boolean ads=true;
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prepares the interstitial that the steps show once every counter Next clicks.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.loadAd();
        Intent intent = new Intent(MainActivity.this, step1.class);
        startActivity(intent);
        finish();
    }
}
