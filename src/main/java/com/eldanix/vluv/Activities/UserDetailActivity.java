/*
 * Shows one profile passed in the launching Intent with a banner ad, and runs its ad flows from a
 * polling executor. onCreate starts loading an interstitial ad and checks on the UI thread every 2
 * seconds until the ad is loaded, then shows it. onStart reads the GirlModelClass extra, fills in
 * the name, city and image, loads the banner and wires the chat button. The chat dialog's button
 * either opens a WhatsApp chat link for the profile's number, when its text equals chat_string, or
 * first plays a rewarded video whose reward sets that text. Both pollers share the service field,
 * and every show, cancel or destroy path shuts down whichever executor it holds.
 */
package com.eldanix.vluv.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.eldanix.vluv.Helper.HelperKeys;
import com.eldanix.vluv.ModelClass.GirlModelClass;
import com.eldanix.vluv.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UserDetailActivity extends AppCompatActivity {
    /**
     * Set in onStart; ChatNowBtnOnClick later reads its number.
     */
    private GirlModelClass girlDetail;
    /**
     * Replaced by a new object on every LoadInterstitialAd call, so checks always see the latest
     * request.
     */
    private InterstitialAd  mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd ;
    private AdView mirchiBannerAdVew;
    /**
     * Shared by the interstitial and rewarded pollers; ShowRewardedVideoAd overwrites it, after
     * ChatNowBtnOnClick has shut down the one it held.
     */
    private ScheduledExecutorService service;
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        // Polling starts here and keeps running into onStart; its first check comes 2 s later.
        ShowInterstitialAd();
    }
    // To Show Interstitial Ad
    private void ShowInterstitialAd() {
        //Loading Interstitial Ad
        LoadInterstitialAd();

        // To Show Interstitial Ad once loaded, checking every 2 seconds
        service = Executors.newSingleThreadScheduledExecutor();
        // The initial delay and the period are both 2 seconds, so checks run at 2 s, 4 s, 6 s and
        // so on until shutdown.
        service.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Ad objects are read and shown on the main thread; the executor thread only
                // schedules.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            // Stops later ticks; the rest of this tick still runs.
                            service.shutdownNow();
                        }
                        // Replaces mInterstitialAd only when no load is under way, so a slow load
                        // is not dropped.
                        if (!mInterstitialAd.isLoading()) LoadInterstitialAd();
                    }
                });
            }
        }, 2, 2, TimeUnit.SECONDS);
    }

    /**
     * Runs every time the screen returns to the foreground, so views, banner load and listener are
     * set again each time.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Getting Girl Detail from Intent
        girlDetail = (GirlModelClass) getIntent().getSerializableExtra(HelperKeys.MIRCHI_GIRL_DETAILS);
        // The launching Intent must carry a GirlModelClass under MIRCHI_GIRL_DETAILS; every line
        // below reads girlDetail.
        TextView nameTV = findViewById(R.id.UserNameTextView);
        TextView cityTV = findViewById(R.id.UserCityTextView);
        RoundedImageView profileShortView = findViewById(R.id.UserProfileRoundedImageView);
        // getPhotoPath is used as a drawable resource id for the background.
        profileShortView.setBackground(getResources().getDrawable(girlDetail.getPhotoPath()));

        // Initializing Mobile Ads
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        //Initializing Banner View
        mirchiBannerAdVew = findViewById(R.id.MirchiBannerAdView);
        final AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mirchiBannerAdVew.loadAd(bannerAdRequest);

        // Setting Details to Layout
        nameTV.setText("Name: " + girlDetail.getName());
        cityTV.setText("    City: " + girlDetail.getCity());

        Button chatOnWhatsappButton = findViewById(R.id.ChatOnWhatsappButton);
        chatOnWhatsappButton.setOnClickListener(this::ChatButtonOnClick);
    }

    @Override
    protected void onDestroy() {
        // Stops whichever poller is running, so no ad shows for a screen that is gone.
        service.shutdownNow();
        super.onDestroy();
    }
    // To Load Interstitial Ad
    private void LoadInterstitialAd(){
        // Each call creates a fresh InterstitialAd, dropping the reference to the previous one.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // To Respond when clicked on Chat On Whatsapp Button
    private void ChatButtonOnClick(View view) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        // Inflated fresh on every click, so a label set by an earlier reward does not carry over
        // to the new dialog.
        View alertDialogView = inflater.inflate(R.layout.layout_whatsapp_chat_unlocked,null,false);
        Button chatNowBtn = alertDialogView.findViewById(R.id.ChatNowButton);
        // The click handler decides its path from this button's current text.
        chatNowBtn.setOnClickListener(this::ChatNowBtnOnClick);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(UserDetailActivity.this).setView(alertDialogView);
        alertDialog = alertBuilder.show();
    }

    // To Initialize Rewarded Video Ad
    private void InitializeRewardedVideoAd(Button btn){
        // Initializing Mobile Ads
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        // Listener and load calls below all go through this instance.
        mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(this);

        // The listener captures btn, so a reward relabels the button from the dialog that started
        // it; each call replaces any earlier listener.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Requests the next ad right after one closes, so a later attempt may find one
                // already loaded.
                LoadRewardedVideoAd();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Toast.makeText(UserDetailActivity.this, "Chat unlocked successfully", Toast.LENGTH_SHORT).show();
                // After this, tapping the same button takes the chat branch in ChatNowBtnOnClick.
                btn.setText(getString(R.string.chat_string));
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
    // To Load Rewarded Video Ad
    private void LoadRewardedVideoAd()
    {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
    private void ChatNowBtnOnClick(View view) {

        // Stops the interstitial poller before either branch, so a late interstitial cannot appear
        // over the chat or the video, and the executor is free before ShowRewardedVideoAd replaces
        // it.
        service.shutdownNow();

        Button btn = (Button) view;

        if(btn.getText().equals(getString(R.string.chat_string))){
            // The stored number is appended as the phone parameter just as it is, with no
            // reformatting.
            String url = "https://api.whatsapp.com/send?phone=" + girlDetail.getNumber();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // ACTION_VIEW hands the link to whichever app handles it.
            startActivity(i);
        }
        else {
            // The listener is set before polling begins, so a reward during this attempt is
            // handled.
            InitializeRewardedVideoAd(btn);
            ShowRewardedVideoAd();
        }
    }

    private void ShowRewardedVideoAd() {

        // Back can still cancel this dialog; cancelling it stops the polling below.
        final ProgressDialog progDialog = ProgressDialog.show(this, null, null, false, true, dialog -> service.shutdownNow());
        progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog was created cancelable, and outside touches are now ignored, so Back is the
        // only way to cancel it.
        progDialog.setCanceledOnTouchOutside(false);
        // Replaces the default progress content after show(), with the window background already
        // cleared.
        progDialog.setContentView(R.layout.layout_progress_bar);

        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a first attempt no load has been requested yet, so the 2 s tick
                        // starts the load and the 4 s tick is the earliest that can show the ad.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                            service.shutdownNow();
                            progDialog.dismiss();
                        }
                        // Requests a load on every tick, including the one that just showed an ad.
                        LoadRewardedVideoAd();

                    }
                });
            }
        }, 2, 2, TimeUnit.SECONDS);
    }

}
