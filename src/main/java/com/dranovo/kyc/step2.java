/*
 * Second step screen: its back control starts step1 and its next control leads to step3, with the
 * same shared counter and ad logic as step1. Next presses count MainActivity.increment up until it
 * equals MainActivity.counter. That press resets the count to 1 and goes through loadads, which
 * may hold the screen behind an uncancellable HUD while an interstitial loads.
 */
package com.dranovo.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class step2 extends AppCompatActivity {
TextView prestep2,nextstep2;
    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featuresworld_activity_complete_step2);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        getSupportActionBar().hide();
        prestep2=findViewById(R.id.prestep2);
        nextstep2=findViewById(R.id.nextstep2);
        // Starts a new step1 with a plain intent and does not finish this screen.
        prestep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(step2.this, step1.class);
                startActivity(intent);
            }
        });
        nextstep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is static and shared by every step, so presses on different steps
                // add up. If step1 left increment at 2 with counter at 3, one press here takes the
                // direct branch and raises increment to 3. The next press on any step then takes
                // the ad branch.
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
                    Intent intent = new Intent(step2.this, step3.class);
                    startActivity(intent);
                }
            }
        });

    }
    private void loadads() {
        if(MainActivity.ads==true && MainActivity.interstitialAd!=null)
        {
            // Taken only when the ad has finished loading: the HUD goes, step3 is started, and
            // then the ad is shown.
            if(MainActivity.interstitialAd.isLoaded())
            {
                if(hud.isShowing())
                {
                    hud.dismiss();
                }
                Intent intent = new Intent(this, step3.class);
                startActivity(intent);
                MainActivity.interstitialAd.show();
            }
            else
            {
                // ads is tested again because this method reruns from the posted Runnable, and the
                // flag may have changed since the last tick.
                if(MainActivity.ads==true && MainActivity.interstitialAd.isLoading())
                {
                    Handler handler = new Handler();
                    // Retries each second while ads is on and the ad is still loading. The
                    // uncancellable HUD keeps the user waiting meanwhile.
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
                    Intent intent = new Intent(step2.this, step3.class);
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
            Intent intent = new Intent(step2.this, step3.class);
            startActivity(intent);
        }
    }
}
