/*
 * Runs a daily spin wheel that adds coins to the same "reward_coins" balance in Preferenc.
 * Remaining spins live both in the daily_limit field and under the "daily_limit" key. The key is
 * reset to 10 when CheckSameDay returns false, raised by 5 from the watch-ad dialog, and lowered
 * by one each time the wheel stops with quota left. Tapping play reloads the field from the key,
 * picks a random target and starts the wheel; the wheel's selection callback then credits the
 * coins written on the matching segment. When the quota is spent, a dialog tells the user to wait.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Add_Utils.onInterstitialAdsClose;
import com.Alrario.Watch.Video.ConnectivityReceiver;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Spin_And_Win extends BaseActivity {

    LuckyWheelView luckyWheelView;
    /**
     * Holds the ten wheel segments in the order given to setData. Their text must stay a whole
     * number, because the selection callback parses it as the coin reward.
     */
    List<LuckyItem> data = new ArrayList<>();
    ImageView back, play, get_extra_spin;
    TextView coin_txt, spin_quota;
    Dialog dialog = null;
    Preferenc preferenc;
    /**
     * daily_limit mirrors the "daily_limit" preference and total_coins mirrors "reward_coins". The
     * watch-ad reward writes only the preference, which is why the play handler reloads the field
     * before checking it.
     */
    int daily_limit = 0, total_coins = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_win);

        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(this, "Fail");
        AllInterstitialAd.loadRewardedVideoAd(this,"Fail");

        preferenc = new Preferenc(this);
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.ad_view));

        spin_quota = findViewById(R.id.spin_quota);
        coin_txt = findViewById(R.id.coin_txt);
        luckyWheelView = findViewById(R.id.luckyWheel);
        luckyWheelView.setLuckyWheelTextColor(getResources().getColor(R.color.white));

        play = findViewById(R.id.play);
        back = findViewById(R.id.back);
        get_extra_spin = findViewById(R.id.get_extra_spin);
        // Both branches show the stored quota and balance. When CheckSameDay returns false for
        // "spin_date", the stored quota is first set to 10, so 3 spins left from earlier show as
        // 10.
        if (CheckSameDay("spin_date")) {
            daily_limit = preferenc.getInt("daily_limit", 0);
            total_coins = preferenc.getInt("reward_coins", 0);
            spin_quota.setText(String.valueOf(daily_limit));
            coin_txt.setText(String.valueOf(total_coins));
        } else {
            preferenc.putInt("daily_limit", 10);
            daily_limit = preferenc.getInt("daily_limit", 0);
            total_coins = preferenc.getInt("reward_coins", 0);
            spin_quota.setText(String.valueOf(daily_limit));
            coin_txt.setText(String.valueOf(total_coins));
        }

        // The animation list is set as the background before it is fetched and cast, so
        // getBackground returns an AnimationDrawable that can be started.
        get_extra_spin.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable fillingAnimation = (AnimationDrawable) get_extra_spin.getBackground();
        fillingAnimation.start();

        get_extra_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display_dialog(true);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Requires connectivity. Reloading daily_limit picks up spins granted by the ad dialog. If
        // CheckSameDay returns false for "daily_limit_date", this tap only resets the stored quota
        // to 10 without spinning, and the next tap spins. On the same day with a quota of 0, the
        // "wait" dialog opens instead.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConnectivityReceiver.isConnected()) {
                    daily_limit = preferenc.getInt("daily_limit", 0);
                    if (CheckSameDay("daily_limit_date")) {
                        if (daily_limit > 0) {
                            // The quota is not spent here; it drops in the selection callback once
                            // the wheel stops.
                            int index = getRandomIndex();
                            luckyWheelView.startLuckyWheelWithTargetIndex(index);
                        } else {
                            display_dialog(false);
                        }
                    } else {
                        preferenc.putInt("daily_limit", 10);
                    }
                } else {
                    Toast.makeText(Spin_And_Win.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });




        // Ten segments, from 5 to 50 coins in steps of 5.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "5";
        luckyItem1.icon = R.drawable.ic_coin;
        luckyItem1.color = getResources().getColor(R.color.spin_color_1);
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "10";
        luckyItem2.icon = R.drawable.ic_coin;
        luckyItem2.color = getResources().getColor(R.color.spin_color_2);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "15";
        luckyItem3.icon = R.drawable.ic_coin;
        luckyItem3.color = getResources().getColor(R.color.spin_color_3);
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "20";
        luckyItem4.icon = R.drawable.ic_coin;
        luckyItem4.color = getResources().getColor(R.color.spin_color_4);
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "25";
        luckyItem5.icon = R.drawable.ic_coin;
        luckyItem5.color = getResources().getColor(R.color.spin_color_5);
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "30";
        luckyItem6.icon = R.drawable.ic_coin;
        luckyItem6.color = getResources().getColor(R.color.spin_color_6);
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "35";
        luckyItem7.icon = R.drawable.ic_coin;
        luckyItem7.color = getResources().getColor(R.color.spin_color_7);
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "40";
        luckyItem8.icon = R.drawable.ic_coin;
        luckyItem8.color = getResources().getColor(R.color.spin_color_8);
        data.add(luckyItem8);

        LuckyItem luckyItem9 = new LuckyItem();
        luckyItem9.text = "45";
        luckyItem9.icon = R.drawable.ic_coin;
        luckyItem9.color = getResources().getColor(R.color.spin_color_9);
        data.add(luckyItem9);

        LuckyItem luckyItem10 = new LuckyItem();
        luckyItem10.text = "50";
        luckyItem10.icon = R.drawable.ic_coin;
        luckyItem10.color = getResources().getColor(R.color.spin_color_10);
        data.add(luckyItem10);
        // add items to lucky wheel

        luckyWheelView.setData(data);
        // The round count is drawn once at setup, so every spin on this screen uses the same
        // number of turns.
        luckyWheelView.setRound(getRandomRound());
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                if (daily_limit > 0) {
                    daily_limit = daily_limit - 1;
                    preferenc.putInt("daily_limit", daily_limit);
                    total_coins = preferenc.getInt("reward_coins", 0);
                    if (index > 0) {
                        total_coins = total_coins + Integer.parseInt(data.get(index - 1).text);
                        preferenc.putInt("reward_coins", total_coins);
                        spin_quota.setText(String.valueOf(daily_limit));
                        coin_txt.setText(String.valueOf(total_coins));
                    } else {
                        total_coins = total_coins + Integer.parseInt(data.get(0).text);
                        preferenc.putInt("reward_coins", total_coins);
                        spin_quota.setText(String.valueOf(daily_limit));
                        coin_txt.setText(String.valueOf(total_coins));
                    }

                } else {
                    daily_limit = 0;
                    preferenc.putInt("daily_limit", daily_limit);
                }
            }
        });
    }

    /**
     * One dialog serves two cases: watch_ad true offers 5 extra spins, false tells the user the
     * quota is spent. Both can be closed with the back key or an outside tap.
     */
    private void display_dialog(Boolean watch_ad) {

        dialog = new Dialog(Spin_And_Win.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setCancelable(true);

        ImageView image = dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView reward_text = dialog.findViewById(R.id.reward_text);
if (watch_ad) {
    image.setImageResource(R.drawable.ic_happy_emoji);
    dialog_title.setText("Watch Ad");
    reward_text.setText("Watch ad to get more spin");
    dialog_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // When RewardedRequestFlag is false, the 5 spins are granted in the rewarded ad's
            // close callback; when it is true, they are granted at once without an ad. Either way
            // the stored quota grows by 5 (e.g. 0 to 5) and the label updates, while the
            // daily_limit field is left for the play handler to reload.
            if (!AllInterstitialAd.RewardedRequestFlag) {
                AllInterstitialAd.ShowRewardedVideoAd(Spin_And_Win.this, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onClick() {
                        Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();
                        int i = preferenc.getInt("daily_limit", 0) + 5;
                        preferenc.putInt("daily_limit", i);
                        spin_quota.setText(String.valueOf(i));
                    }
                });
            } else {
                Toast.makeText(Spin_And_Win.this, "You are rewarded with 5 spin quota", Toast.LENGTH_SHORT).show();
                int i = preferenc.getInt("daily_limit", 0) + 5;
                preferenc.putInt("daily_limit", i);
                spin_quota.setText(String.valueOf(i));
            }
            // Runs right after asking for the ad, not in its callback, so the callback later
            // touches only preferences and the label.
            dialog.dismiss();
        }
    });
}else {
    image.setImageResource(R.drawable.ic_sorry_emoji);
    dialog_title.setText("Sorry");
    reward_text.setText("You have to wait for the next day");
    dialog_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    });

}

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private int getRandomRound() {
        Random r = new Random();
        return r.nextInt(4) + 7; // 7 - 10
    }

    /**
     * The first segment is never targeted. data needs at least two items, since nextInt(0) throws
     * IllegalArgumentException.
     */
    private int getRandomIndex() {
        Random r = new Random();
        return r.nextInt(data.size() - 1) + 1; // 1 -> data.size() - 1
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
