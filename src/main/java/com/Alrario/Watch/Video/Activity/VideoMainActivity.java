/*
 * Acts as a menu of video categories plus a downloads entry. onCreate starts the Facebook SDK,
 * preloads the shared interstitial, fills a native ad slot and a banner slot, and wires each
 * button to AllInterstitialAd.ChangeActivity. That helper either shows a ready interstitial and
 * opens the target screen after the ad closes, or opens the screen at once while an ad request is
 * still pending. The "false" tag passed on every button keeps this menu on the back stack.
 */
package com.Alrario.Watch.Video.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Act.AnkitaVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.AshwaVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.ComedyVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.DownloadActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.DuetVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.EnglishVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.HindiVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.JannatVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.KavyaVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.KomiVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.MonikaVideoActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.PoojaVideoActivity;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class VideoMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_main);


        // The application id is set before sdkInitialize. The preload uses the "Fail" tag, which
        // makes ad-close callbacks do nothing until a click supplies a real tag.
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(VideoMainActivity.this, "Fail");


        // Both ad slots depend on the layout set above, since their views are looked up from it.
        CommonAds.NativeAdd(VideoMainActivity.this, (FrameLayout) findViewById(R.id.NativeContainar), (ImageView) findViewById(R.id.banner_layout));
        CommonAds.BannerAds(VideoMainActivity.this, (RelativeLayout) findViewById(R.id.ad_view));


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.home_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HindiVideoActivity. ChangeActivity finishes the source only for the exact
                // tag "true", so "false" leaves this menu open.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, HindiVideoActivity.class, "false");
            }
        });


        findViewById(R.id.Category_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Category_video button leads to EnglishVideoActivity; the id and the target
                // class are paired only here.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, EnglishVideoActivity.class, "false");
            }
        });


        findViewById(R.id.popular_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // popular_video leads to AnkitaVideoActivity. If an interstitial is shown first,
                // this screen opens only after the ad closes.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, AnkitaVideoActivity.class, "false");

            }
        });

        findViewById(R.id.Ashwa_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ashwa_video opens AshwaVideoActivity through the same ad gate.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, AshwaVideoActivity.class, "false");
            }
        });

        findViewById(R.id.Comedy_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comedy screen. While a preload is still pending (RequestFlag true), the
                // navigation happens without any ad.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, ComedyVideoActivity.class, "false");
            }
        });

        findViewById(R.id.Duet_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Duet screen, using the same ad gate and non-finishing tag.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, DuetVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Jannat_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jannat screen, using the same ad gate; the menu stays underneath.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, JannatVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Kavya_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kavya screen, using the same ad gate; the menu stays underneath.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, KavyaVideoActivity.class, "false");
            }
        });
        findViewById(R.id.Komi_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Komi screen, using the same ad gate and non-finishing tag.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, KomiVideoActivity.class, "false");

            }
        });
        findViewById(R.id.Monika_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Monika screen, using the same ad gate and non-finishing tag.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, MonikaVideoActivity.class, "false");

            }
        });
        findViewById(R.id.Pooja_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pooja screen, using the same ad gate and non-finishing tag.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, PoojaVideoActivity.class, "false");

            }
        });

        findViewById(R.id.Downlod_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downlod_video opens DownloadActivity; this menu stays open underneath because of
                // the "false" tag.
                AllInterstitialAd.ChangeActivity(VideoMainActivity.this, DownloadActivity.class, "false");
            }
        });

    }
}
