/*
 * Daily check-in screen. It loads banner, native and interstitial ads, wires a back button, and
 * lets the claim button open a full-screen result dialog. The dialog adds 30 coins to the
 * "reward_coins" total at most once per local calendar day: CheckSameDay("daily_attandance")
 * returns false only on the first claim of the day and stamps the day in that same call.
 * Get_Extra_Coins adds to the same "reward_coins" key. The dialog's button closes it and moves on
 * to MainActivity through AllInterstitialAd.ChangeActivity.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class DailytAttandance extends BaseActivity {
    Button claim_coins;
    ImageView back;
    Preferenc preferenc;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView
        // install the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_attandance);

        //         FacebookSdk
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


//        interstitial ad
        AllInterstitialAd.loadANAMInterstitialAdLoaded(this, "Fail");


        // A second Preferenc, separate from the inherited preference field, is used for the coin
        // total. The day stamp goes through the inherited field.
        preferenc = new Preferenc(this);
        //Load Native ad
        CommonAds.NativeAdd(this, (FrameLayout)findViewById(R.id.NativeContainar), (ImageView)findViewById(R.id.banner_layout));
        //Load Banner Ad
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.banner_container));


        claim_coins = findViewById(R.id.claim_coins);
        back = findViewById(R.id.back);
//        back button to go on previous activity
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
//        give coins to the user
        claim_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on each tap and replaces the field, so the inner listener
                // dismisses whichever dialog the field holds when its button is tapped.
                dialog = new Dialog(DailytAttandance.this, R.style.creativeDialogTheme);
                dialog.setContentView(R.layout.congretulation_dialog);
                LinearLayout next_btn = dialog.findViewById(R.id.dialog_btn);
                ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
                TextView dialog_title = dialog.findViewById(R.id.dialog_title);
                TextView reward_text = dialog.findViewById(R.id.reward_text);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Back closes the dialog without navigating. Any coins for the day are already
                // saved before the dialog is shown.
                dialog.setCancelable(true);

                //        check if user has already redeemed today's coins.
                if (CheckSameDay("daily_attandance")) {
                    dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
                    reward_text.setText("You have already redeem today reward");
                    dialog_title.setText("Sorry");

                } else {
                    // Read, add, write, with 0 passed as the default. For example, a stored 40
                    // becomes 70.
                    int reward_coins = preferenc.getInt("reward_coins", 0);
                    reward_coins = reward_coins + 30;
                    preferenc.putInt("reward_coins", reward_coins);

                    dialog_image.setImageResource(R.drawable.ic_happy_emoji);
                    reward_text.setText("You are rewarded with 30 coins");
                    dialog_title.setText("Congretulations");
                }
                next_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AllInterstitialAd.ChangeActivity(DailytAttandance.this,MainActivity.class,"false");
                    }
                });

                dialog.show();
            }
        });


    }
}
