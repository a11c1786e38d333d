/*
 * Shows a static offer screen. It sets up the Facebook SDK, preloads an interstitial, and fills
 * ad_view with a native banner and banner_container with a banner ad. The back image runs the same
 * path as the system back key.
 */
package com.Alrario.Watch.Video.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class NewOffer extends BaseActivity {

    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_offer_layout);
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(NewOffer.this, "Fail");


        CommonAds.NativeBannerAdd120(NewOffer.this, (FrameLayout) findViewById(R.id.ad_view));
        CommonAds.BannerAds(NewOffer.this, (RelativeLayout) findViewById(R.id.banner_container));


        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the tap through onBackPressed, so the image and the system back key
                // behave the same.
                onBackPressed();
            }
        });
    }
}
