/*
 * Plays an opening sound as soon as the screen opens. After a delay it switches to one of three
 * ring sounds, chosen by the "idLong" extra, and shows a seconds counter that a background thread
 * updates. The handler field holds that single delayed switch so that both the End button and
 * onDestroy can cancel it. End stops whatever is playing and opens change_language. onDestroy
 * releases the players.
 */
package com.fenririo.Callapplication2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartAudio extends AppCompatActivity {
    private ImageButton btnEnd;
    private MediaPlayer ring,ring1,ring2,ring3,ring4;
    private TextView tm;
    /**
     * The timer loop runs while counter is below total, so with total 59 it takes 59 one-second
     * steps and then stops.
     */
    private int counter=0,total=59;
    private String txtLong;

    private AdView mAdView;
    /**
     * Created during field initialisation on the UI thread, so everything posted to it runs on the
     * UI thread.
     */
    private Handler handler=new Handler();

    private static int RING_DELAY_MS=7000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_audio);

        btnEnd=findViewById(R.id.btnendcall);
        tm=findViewById(R.id.txttamer);
        tm.setVisibility(View.GONE);


        //ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //get
        Bundle extras=getIntent().getExtras();
        txtLong=extras.getString("idLong");

        //ring
        ring=MediaPlayer.create(this,R.raw.firsts);
        ring1=MediaPlayer.create(this,R.raw.ring1);
        ring2=MediaPlayer.create(this,R.raw.ring2);
        ring3=MediaPlayer.create(this,R.raw.ring3);

        // Both calls come after all the players exist, because the delayed switch and the End
        // button both use them.
        ring.start();
        stopS1();


        //OnClick
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A player is stopped only if it is playing; the rings that were not chosen are
                // never started.
                if(ring.isPlaying())
                    ring.stop();
                if(ring1.isPlaying())
                    ring1.stop();
                if(ring2.isPlaying())
                    ring2.stop();
                if(ring3.isPlaying())
                    ring3.stop();
                // the call is over, so the pending switch to the ring must not start it again
                handler.removeCallbacksAndMessages(null);

                //back to the language selection
                Intent intent=new Intent(StartAudio.this,com.fenririo.Callapplication2.change_language.class);
                // This activity is not finished here, so its players are released only when
                // onDestroy runs.
                startActivity(intent);


            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending switch is cancelled before release so it cannot start a player that has
        // already been released.
        handler.removeCallbacksAndMessages(null);
        ring.release();
        ring1.release();
        ring2.release();
        ring3.release();
    }



    /**
     * Runs on a new thread so the one-second sleeps do not block the UI. Text updates go through
     * tm.post because a view must be changed on the UI thread. An interrupt only prints the trace,
     * and the loop carries on. counter is shared and only ever incremented, so a later call finds
     * it already at total and stops at once.
     */
    public void startTimer()
    {
        new Thread(new Runnable() {
            public void run() {
                while (counter < total) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    tm.post(new Runnable() {
                        public void run() {
                            tm.setText("00:" + counter);
                        }
                    });
                    counter++;
                }
            }
        }).start();

    }



    /**
     * The Handler is created on the UI thread, so this runs there 8000 ms later. "btnL1" to
     * "btnL3" stop the opening sound and start ring1 to ring3 with the timer. "btnL4" only stops
     * it. Any other value leaves the opening sound playing. End and onDestroy cancel it.
     */
    public void stopS1()
    {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The checks are separate ifs, not else-ifs, but the four values differ, so at
                // most one branch runs.
                if(txtLong.equals("btnL1"))
                {
                    if(ring.isPlaying())
                        ring.stop();
                    ring1.start();
                    tm.setVisibility(View.VISIBLE);
                    startTimer();
                }

                if(txtLong.equals("btnL2"))
                {
                    if(ring.isPlaying())
                        ring.stop();
                    ring2.start();
                    tm.setVisibility(View.VISIBLE);
                    startTimer();
                }

                if(txtLong.equals("btnL3"))
                {
                    if(ring.isPlaying())
                        ring.stop();
                    ring3.start();
                    tm.setVisibility(View.VISIBLE);
                    startTimer();
                }

                if(txtLong.equals("btnL4"))
                {
                    if(ring.isPlaying())
                        ring.stop();
                }



            }
        }, 8000);
    }
}
