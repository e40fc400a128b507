/*
 * Shows the final step's layout with the action bar hidden and sets no click handlers, so the flow
 * stops here.
 */
package com.dranovo.kyc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class step5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.featuresworld_activity_complete_step5);
        getSupportActionBar().hide();
    }
}
