/*
 * Shows the splash layout and starts loading an interstitial. After SPLASH_DELAY_MS it compares
 * the app's package name with a fixed value, then shows the ad if it has loaded or opens
 * change_language directly. The splash finishes on either path, and when the ad is shown,
 * change_language opens from onAdClosed.
 */
package com.fenririo.Callapplication2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class splash_screen extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    /**
     * The three parts are joined in order and compared with getPackageName().
     */
    private String namePart1="com.fenririo",namePart2=".calla",namePart3="pplication2"; //com.fenririo.callapplication2


    /**
     * How long the splash waits, giving the interstitial this long to load before deciding.
     */
    private static int SPLASH_DELAY_MS=5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        //initialize the interstitialAd
        mInterstitialAd = new InterstitialAd(this);
        //Insert the ad id
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());//Load the intertitial

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent i=new Intent(splash_screen.this,com.fenririo.Callapplication2.change_language.class);
                startActivity(i);

            }
        });


        // This Handler belongs to the UI thread, so run executes there 5000 ms after onCreate.
        new Handler().postDelayed((new Runnable() {
            @Override
            public void run() {
                // crash on purpose when the package name was changed
                if(getPackageName().compareTo(namePart1+namePart2+namePart3)!=0)
                {
                    // Calling a method on null throws NullPointerException, which ends the app
                    // before any ad or next screen.
                    String destroy=null;
                    destroy.getBytes();
                }

                // finish() below runs right after show() returns, without waiting for the ad to
                // close. The listener then starts change_language.
                if(mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
                else
                {
                        //start change_language
                        Intent i=new Intent(splash_screen.this,com.fenririo.Callapplication2.change_language.class);
                        startActivity(i);

                }

                //destroy activity
                finish();

            }
        }),SPLASH_DELAY_MS);
    }
}
