/*
 * Rewards rating the app once. The first tap on rate_user sets rate_complete, opens the store
 * listing (a market URI, or the web URL if no app can handle it), and five seconds later adds 100
 * coins to reward_coins. Any later tap shows a "Sorry" dialog instead. The window is made full
 * screen before the activity builds its views.
 */
package com.Alrario.Watch.Video.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;

public class Rate_App extends BaseActivity {

    Preferenc preferenc;
    ImageView rate_user,back;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Set before super.onCreate and setContentView, so the layout is drawn full screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_app_layout);

        preferenc = new Preferenc(this);

        CommonAds.NativeBannerAdd120(Rate_App.this, (FrameLayout) findViewById(R.id.ad_view));
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.banner_container));

        rate_user = findViewById(R.id.rate_user);
        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rate_user.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                if(preferenc.getInt("rate_complete",0) != 1){


                    // The flag is saved before the store opens, so every later tap takes the
                    // dialog branch, even when the store launch throws.
                    preferenc.putInt("rate_complete",1);

                    final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(rateAppIntent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    // The reward is posted to the main thread for 5000 ms later and reads the
                    // balance only when it runs, so coins earned in between are kept; for example,
                    // 40 becomes 140. Nothing removes the posted task, so it still runs if this
                    // screen is closed while the process lives.
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            preferenc.putInt("reward_coins",preferenc.getInt("reward_coins",0) + 100);

                        }
                    }, 5000);

                }else{
                    display_dialog();
                }

            }
        });
    }


    /**
     * Reuses the congratulation layout at full window size and replaces its image and texts for
     * the already-rated case; the button, a touch outside or back dismisses it.
     */
    private void display_dialog(){

        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);

        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView reward_text = dialog.findViewById(R.id.reward_text);

        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
        dialog_title.setText("Sorry");
        reward_text.setText("You have already rated the app");


        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

}
