/*
 * Shows the first step screen and leads to step2, sometimes by way of an interstitial ad. It
 * shares static state with MainActivity: counter, increment, the ads flag and interstitialAd. Each
 * press of the next button either adds 1 to increment and moves on at once, or, when increment has
 * reached counter, resets it to 1. It then shows the blocking HUD and calls loadads, which shows
 * the ad, waits for it or skips it.
 */
package com.dranovo.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.kaopiz.kprogresshud.KProgressHUD;

public class step1 extends AppCompatActivity {
Button nextstep1;
    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featuresworld_activity_complete_step1);
        // Built once per screen but shown only on the ad path. It cannot be cancelled, so input
        // stays blocked until loadads dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        getSupportActionBar().hide();
        nextstep1=findViewById(R.id.nextstep1);
        nextstep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With increment at 1 and counter at 3, the first two presses raise increment to 2
                // and then 3 and navigate directly. The third press matches, resets increment to 1
                // and takes the ad path.
                if(MainActivity.counter==MainActivity.increment)
                {
                    MainActivity.increment=1;
                    hud.show();
                    loadads();
                }
                else
                {
                    MainActivity.increment++;
                    if(hud.isShowing())
                    {
                        hud.dismiss();
                    }
                    Intent intent = new Intent(step1.this, step2.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Ends in one of three ways: the ad is loaded, so go on and show it; the ad is still loading,
     * so check again later; otherwise go on without an ad. Each way that leaves dismisses the HUD
     * first.
     */
    private void loadads() {
        if(MainActivity.ads==true && MainActivity.interstitialAd!=null)
        {
            if(MainActivity.interstitialAd.isLoaded())
            {
                if(hud.isShowing())
                {
                    hud.dismiss();
                }
                // step2 is started before show(), so moving on does not wait for the ad to close.
                Intent intent = new Intent(this, step2.class);
                startActivity(intent);
                MainActivity.interstitialAd.show();
            }
            else
            {
                if(MainActivity.ads==true && MainActivity.interstitialAd.isLoading())
                {
                    Handler handler = new Handler();
                    // Checks again every 1000 ms while the ad is still loading. The HUD cannot be
                    // cancelled, so the screen stays blocked while it waits.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadads();
                        }
                    }, 1000);
                }
                else
                {
                    if(hud.isShowing())
                    {
                        hud.dismiss();
                    }
                    Intent intent = new Intent(step1.this, step2.class);
                    startActivity(intent);
                }
            }
        }
        else
        {
            if(hud.isShowing())
            {
                hud.dismiss();
            }
            Intent intent = new Intent(step1.this, step2.class);
            startActivity(intent);
        }
    }
}
