/*
 * Shows the call screen with a banner ad and reads the "idLong" extra that change_language sent.
 * The call button forwards that same value, unchanged, to StartAudio.
 */
package com.fenririo.Callapplication2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainCall extends AppCompatActivity {

    private ImageButton btnCall,LinkApp;
    private String txtLong;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_call);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ImageButtons
        btnCall=findViewById(R.id.btncall);



        //Get
        Bundle extras=getIntent().getExtras();
        // The value is one of the codes set in change_language, such as "btnL1". It is kept in a
        // field so the click listener can pass it on later.
        txtLong=extras.getString("idLong");


        //OnClick
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent=new Intent(MainCall.this,StartAudio.class);
                Bundle b=new Bundle();
                // The key must match the one StartAudio reads back in its own onCreate.
                b.putString("idLong",txtLong);

                myIntent.putExtras(b);
                startActivity(myIntent);
            }
        });
    }
}
