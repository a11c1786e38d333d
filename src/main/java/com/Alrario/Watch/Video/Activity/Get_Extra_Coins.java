package com.Alrario.Watch.Video.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Card-picking bonus screen with nine face-down cards. Each of the first three taps flips the
 * tapped card, shows a random amount from 5 to 50 coins, adds it to total_coins and flips one of
 * three small indicators. The third tap saves the current time under "get_extra_time" and opens a
 * dialog that adds total_coins to the stored "reward_coins". When the screen opens within 120
 * minutes of that saved time, CheckTime stores the remaining milliseconds in time, and a
 * non-cancelable "Sorry" dialog counts it down. The fields counter, total_coins, time and
 * Display_Timer carry this state between the click handler, the animations and the dialog.
 */
public class Get_Extra_Coins extends BaseActivity implements View.OnClickListener {
    ImageView img_rotate,img_rotate1,img_rotate2,img_rotate3,img_rotate4,img_rotate5,img_rotate6,img_rotate7,img_rotate8;
    TextView txt_rotate,txt_rotate1,txt_rotate2,txt_rotate3,txt_rotate4,txt_rotate5,txt_rotate6,txt_rotate7,txt_rotate8;
    ImageView option1,option2,option3,back;
    /**
     * Bounds for one card's coins, both included.
     */
    final int min =  5;
    final int max = 50;

    Dialog dialog;
   /**
    * Milliseconds left in the 120-minute wait, set by CheckTime and passed to startTimer.
    */
   long time ;
    private static final String TAG = "Get_Extra_Coins";
    LinearLayout dialog_btn;
    ImageView dialog_image;
    TextView reward_text,dialog_title,dialog_wait_message;
    /**
     * True only when the screen opened during the wait, which switches display_dialog to the
     * countdown version.
     */
    Boolean Display_Timer=false;
    CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_extra_coins);


        //         FacebookSdk
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


//        interstitial ad
        AllInterstitialAd.loadANAMInterstitialAdLoaded(this, "Fail");

        //Load Banner Ad
        CommonAds.BannerAds(this,(LinearLayout) findViewById(R.id.banner_container));





        // This runs before the views below are looked up, which is fine because display_dialog
        // uses only views inside the dialog. total_coins is still 0 here, so the credit made in
        // display_dialog adds nothing.
        if(CheckTime("get_extra_time")){
            Display_Timer=true;
            display_dialog();
        }

        option1=findViewById(R.id.option1);
        option2=findViewById(R.id.option2);
        option3=findViewById(R.id.option3);

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        img_rotate =findViewById(R.id.img_rotate);

        img_rotate.setOnClickListener(this);
        img_rotate1 =findViewById(R.id.img_rotate1);
        img_rotate1.setOnClickListener(this);

        img_rotate2 =findViewById(R.id.img_rotate2);
        img_rotate2.setOnClickListener(this);

        img_rotate3 =findViewById(R.id.img_rotate3);
        img_rotate3.setOnClickListener(this);

        img_rotate4 =findViewById(R.id.img_rotate4);
        img_rotate4.setOnClickListener(this);

        img_rotate5 =findViewById(R.id.img_rotate5);
        img_rotate5.setOnClickListener(this);

        img_rotate6 =findViewById(R.id.img_rotate6);
        img_rotate6.setOnClickListener(this);

        img_rotate7 =findViewById(R.id.img_rotate7);
        img_rotate7.setOnClickListener(this);

        img_rotate8 =findViewById(R.id.img_rotate8);
        img_rotate8.setOnClickListener(this);

        txt_rotate =findViewById(R.id.txt_rotate);
        txt_rotate1 =findViewById(R.id.txt_rotate1);
        txt_rotate2 =findViewById(R.id.txt_rotate2);
        txt_rotate3 =findViewById(R.id.txt_rotate3);
        txt_rotate4 =findViewById(R.id.txt_rotate4);
        txt_rotate5 =findViewById(R.id.txt_rotate5);
        txt_rotate6 =findViewById(R.id.txt_rotate6);
        txt_rotate7 =findViewById(R.id.txt_rotate7);
        txt_rotate8 =findViewById(R.id.txt_rotate8);

    }

    private boolean CheckTime(String key) {
         // With 0 passed as the default, a value of 0 or less means no round has been saved yet
         // and no wait applies.
         long old_time=preference.getLong(key,0);
        if(old_time>0){
            long current_time=getCurrentTime();
             long diff=current_time-old_time;
            // Example: a round saved 30 minutes ago gives diff 1,800,000 and time 7,200,000 -
            // 1,800,000 = 5,400,000 ms, so the method returns true. At exactly 120 minutes, time
            // is 0 and it still returns true. After that, time is negative and it returns false.
            time= TimeUnit.MINUTES.toMillis(120)-diff;
            if(time<0){
                return false;
            }
            return true;
        }

        return  false;
    }

    private long getCurrentTime() {
        Date date=new Date();
        return date.getTime();
    }

    @Override
    public void onClick(View view) {
        // The count rises before the check, so taps one to three flip cards and every later tap is
        // ignored. Tapping an already opened card again still counts as a pick.
        counter++;
         if(counter<4) {

             switch (view.getId()) {
                 case R.id.img_rotate:
                     txt_rotate.setVisibility(View.VISIBLE);
                     txt_rotate.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate);

                     break;
                 case R.id.img_rotate1:
                     txt_rotate1.setVisibility(View.VISIBLE);
                     txt_rotate1.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate1);
                     break;
                 case R.id.img_rotate2:
                     txt_rotate2.setVisibility(View.VISIBLE);
                     txt_rotate2.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate2);

                     break;

                 case R.id.img_rotate3:
                     txt_rotate3.setVisibility(View.VISIBLE);
                     txt_rotate3.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate3);

                     break;

                 case R.id.img_rotate4:
                     txt_rotate4.setVisibility(View.VISIBLE);
                     txt_rotate4.setText(generate_random_number() + " coins");

                     rotate_animation(img_rotate4);

                     break;

                 case R.id.img_rotate5:
                     txt_rotate5.setVisibility(View.VISIBLE);
                     txt_rotate5.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate5);

                     break;

                 case R.id.img_rotate6:
                     txt_rotate6.setVisibility(View.VISIBLE);
                     txt_rotate6.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate6);

                     break;

                 case R.id.img_rotate7:
                     txt_rotate7.setVisibility(View.VISIBLE);
                     txt_rotate7.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate7);

                     break;

                 case R.id.img_rotate8:
                     txt_rotate8.setVisibility(View.VISIBLE);
                     txt_rotate8.setText(generate_random_number() + " coins");
                     rotate_animation(img_rotate8);

                     break;
             }
         }
    }
    int total_coins=0;
    private int generate_random_number() {
        // nextInt(46) gives 0 to 45, so number lies between 5 and 50. Three picks add up to
        // between 15 and 150.
        Random random = new Random();
        // between min and max, both included
        int number=min+random.nextInt(max-min+1);
        // Each call also adds to the running total that display_dialog credits.
        total_coins=total_coins+number;

        return number;
    }
    int counter=0;
    /**
     * Fakes a card flip: scaleX shrinks 1 to 0, the image is swapped to the opened card at the
     * midpoint, then scaleX grows 0 to 1. Both animators use the default duration. counter has
     * already been raised by onClick when this reads it.
     */
    private void rotate_animation(final ImageView view) {

        final ObjectAnimator Rotate_1st = ObjectAnimator.ofFloat(view, "scaleX",1f,0f);
        final ObjectAnimator Rotate_2nd = ObjectAnimator.ofFloat(view, "scaleX",0f,1f);

        Rotate_1st.setInterpolator(new DecelerateInterpolator());
        Rotate_2nd.setInterpolator(new AccelerateDecelerateInterpolator());

        Rotate_1st.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setImageResource(R.drawable.ic_card_opened);
                Rotate_2nd.start();
            }
        });

        Rotate_1st.start();

        if(counter==1){
            rotate_small_animation(option1);
        } else if(counter==2){
            rotate_small_animation(option2);
        }
        else {
            rotate_small_animation(option3);
            preference.putLong("get_extra_time",getCurrentTime());


            display_dialog();

        }
    }

    private void display_dialog() {
        // A new dialog is built on each call. The field holds the latest one, and the button
        // listener dismisses that one.
        dialog =new Dialog(this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Not cancelable, so the button is the only way out, and it always leads to MainActivity.
        dialog.setCancelable(false);
        dialog_image=dialog.findViewById(R.id.dialog_image);
        reward_text=dialog.findViewById(R.id.reward_text);
        dialog_title=dialog.findViewById(R.id.dialog_title);
        dialog_wait_message=dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn=dialog.findViewById(R.id.dialog_btn);
        reward_text.setText("You have earned "+total_coins+" Coins");
        // This credit runs in both cases. In the countdown case total_coins is 0, so the stored
        // total does not change.
        int old_earned_coins = preference.getInt("reward_coins", 0);
        int new_earned_coins = old_earned_coins + total_coins;
        preference.putInt("reward_coins", new_earned_coins);


        if(Display_Timer){
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            // The text set above is replaced by the first tick of the countdown.
            startTimer(time,1000);
        }


        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AllInterstitialAd.ChangeActivity(Get_Extra_Coins.this,MainActivity.class,"false");
            }
        });
        dialog.show();
    }


    /**
     * The time parameter hides the field of the same name. Callers pass that field.
     */
    public void startTimer(final long time, long interval) {
        timer = new CountDownTimer(time, interval) {

            public void onTick(long millisUntilFinished) {
                // Example: 5,400,000 ms gives 5400 seconds, which is 1 hour, then 1800 seconds,
                // which is 30 minutes, with 0 seconds left, shown as "1:30:0" without zero
                // padding.
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                seconds = seconds - (hours * 3600);
                int minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                reward_text.setText(hours + ":" + minutes + ":" + seconds);
            }

            public void onFinish() {
                // The dialog stays open after the countdown ends, and its button still leads to
                // MainActivity.
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    /**
     * Performs the same flip as rotate_animation but swaps in the small opened-card image, for one
     * of the three progress indicators.
     */
    private void rotate_small_animation(final ImageView view) {

        final ObjectAnimator Rotate_1st = ObjectAnimator.ofFloat(view, "scaleX",1f,0f);
        final ObjectAnimator Rotate_2nd = ObjectAnimator.ofFloat(view, "scaleX",0f,1f);

        Rotate_1st.setInterpolator(new DecelerateInterpolator());
        Rotate_2nd.setInterpolator(new AccelerateDecelerateInterpolator());

        Rotate_1st.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setImageResource(R.drawable.ic_card_open_small);


                Rotate_2nd.start();
            }
        });

        Rotate_1st.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wait count-down ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

}
