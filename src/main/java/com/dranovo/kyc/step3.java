/*
 * Third step screen: back goes to step2, next leads to step4. Each next press either adds 1 to the
 * shared MainActivity.increment and navigates, or, once it equals MainActivity.counter, resets it
 * to 1 and runs loadads. loadads checks the shared interstitialAd and the ads flag. The HUD is the
 * only field of this class that loadads touches; the rest of the state lives in MainActivity.
 */
package com.dranovo.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class step3 extends AppCompatActivity {
TextView prestep3,nextstep3;
    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featuresworld_activity_complete_step3);
        // A labelled spinner over a background dimmed to 0.5, with no cancel. While shown, it
        // covers the screen until code dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        getSupportActionBar().hide();
        prestep3=findViewById(R.id.prestep3);
        nextstep3=findViewById(R.id.nextstep3);
        prestep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(step3.this, step2.class);
                startActivity(intent);
            }
        });
        nextstep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MainActivity.counter==MainActivity.increment)
                {
                    MainActivity.increment=1;
                    hud.show();
                    loadads();
                }
                else
                {
                    MainActivity.increment++;
                    // The HUD is only shown on the ad path, so it is usually hidden here. The
                    // check avoids dismissing a hidden dialog.
                    if(hud.isShowing())
                    {
                        hud.dismiss();
                    }
                    Intent intent = new Intent(step3.this, step4.class);
                    startActivity(intent);
                }
            }
        });


    }
    /**
     * Called first from the next button and then again from the Handler while the ad loads. Each
     * call re-reads the shared ad state, so the decision follows whatever the ad has reached by
     * then.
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
                Intent intent = new Intent(this, step4.class);
                startActivity(intent);
                MainActivity.interstitialAd.show();
            }
            else
            {
                if(MainActivity.ads==true && MainActivity.interstitialAd.isLoading())
                {
                    // The Handler uses this thread's looper, here the UI thread. The posted
                    // Runnable keeps a reference to this activity until it runs.
                    Handler handler = new Handler();
                    // Polls once per second while isLoading() is true. The HUD cannot be cancelled,
                    // so no other input is possible during the wait.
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
                    Intent intent = new Intent(step3.this, step4.class);
                    startActivity(intent);
                }
            }
        }
        else
        {
            // Reached when ads is false or interstitialAd is null: there is no wait, and it goes
            // straight to step4.
            if(hud.isShowing())
            {
                hud.dismiss();
            }
            Intent intent = new Intent(step3.this, step4.class);
            startActivity(intent);
        }
    }
}
