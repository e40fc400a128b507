/*
 * Fourth step screen: back goes to step3, next leads to step5. It repeats the shared press counter
 * and ad flow of the other steps, reading and writing MainActivity.counter, increment, ads and
 * interstitialAd. onCreate must build hud before any click, because both the click handler and
 * loadads use it.
 */
package com.dranovo.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class step4 extends AppCompatActivity {
TextView prestep4,nextstep4;
    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featuresworld_activity_complete_step4);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        getSupportActionBar().hide();
        prestep4=findViewById(R.id.prestep4);
        nextstep4=findViewById(R.id.nextstep4);
        // Opens step3 as a new screen without finishing this one.
        prestep4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(step4.this, step3.class);
                startActivity(intent);
            }
        });
        nextstep4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When counter equals increment, the press resets increment to 1; otherwise it
                // adds 1. With counter 2 and increment 1, presses alternate between the direct
                // path and the ad path.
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
                    Intent intent = new Intent(step4.this, step5.class);
                    startActivity(intent);
                }

            }
        });


    }
    /**
     * If the ad loads on a later tick, the next call takes the loaded branch. If loading ends
     * without an ad, isLoading() turns false and the call moves on to step5 without one.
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
                Intent intent = new Intent(this, step5.class);
                startActivity(intent);
                // show() follows startActivity, so step5 has already been requested when the ad
                // appears.
                MainActivity.interstitialAd.show();
            }
            else
            {
                if(MainActivity.ads==true && MainActivity.interstitialAd.isLoading())
                {
                    Handler handler = new Handler();
                    // Retries every 1000 ms while the ad is still loading. The HUD stays up and
                    // cannot be cancelled until the load ends.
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
                    // Loading has stopped without a ready ad, so this moves on without one.
                    Intent intent = new Intent(step4.this, step5.class);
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
            Intent intent = new Intent(step4.this, step5.class);
            startActivity(intent);
        }
    }
}
