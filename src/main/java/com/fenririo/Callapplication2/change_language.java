/*
 * Lets the user pick one of three choices; each button id maps to a code from "btnL1" to "btnL3",
 * stored in chooseLong. MainCall is then opened with that code as "idLong". If the interstitial
 * has loaded, it is shown first and MainCall opens from onAdClosed, which reads chooseLong set
 * just before. Otherwise MainCall opens at once.
 */
package com.fenririo.Callapplication2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class change_language extends AppCompatActivity {

    private ImageButton Long1,Long2,Long3;
    private String chooseLong;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //ImageButon
        Long1=findViewById(R.id.btnLong1);
        Long2=findViewById(R.id.btnLong2);
        Long3=findViewById(R.id.btnLong3);

        //initialize the interstitialAd
        mInterstitialAd = new InterstitialAd(this);
        //Insert the ad id
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());//Load the intertitial

        // Closing the ad is the only path to MainCall when the interstitial was shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent myIntent=new Intent(change_language.this,MainCall.class);
                Bundle b=new Bundle();
                b.putString("idLong",chooseLong);
                myIntent.putExtras(b);
                startActivity(myIntent);

                // Reloads after each close so the next tap can show an ad again. Until that load
                // finishes, isLoaded is false and onClick takes the direct path.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    /**
     * Only the three choice ids set chooseLong. Any other id leaves the previous value, which is
     * null before the first choice.
     */
    public void onClick(View view)
    {
        if(mInterstitialAd.isLoaded())
        {
            switch (view.getId())
            {
                case R.id.btnLong1:chooseLong="btnL1";break;
                case R.id.btnLong2:chooseLong="btnL2";break;
                case R.id.btnLong3:chooseLong="btnL3";break;
            }
            // chooseLong must be set before show, because onAdClosed reads the field later rather
            // than taking a copy.
            mInterstitialAd.show();//Showing the ad
        }
        else {
            switch (view.getId())
            {
                case R.id.btnLong1:chooseLong="btnL1";break;
                case R.id.btnLong2:chooseLong="btnL2";break;
                case R.id.btnLong3:chooseLong="btnL3";break;
            }

            //start MainCall
            Intent myIntent=new Intent(change_language.this,MainCall.class);
            Bundle b=new Bundle();
            b.putString("idLong",chooseLong);
            myIntent.putExtras(b);
            startActivity(myIntent);
        }
    }
}
