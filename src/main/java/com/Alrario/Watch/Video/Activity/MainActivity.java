/*
 * Home screen of the coin app. It shows the coin balance, a horizontal list of entries read from
 * the paid_user.json asset, and a drawer whose header holds the user's image, name and email.
 * Tiles open other screens through AllInterstitialAd.ChangeActivity. The balance lives in
 * Preferenc under reward_coins: it is read on create and on every resume, and each tap on the
 * animated reward icon adds 5. Tile and drawer actions run only while ConnectivityReceiver reports
 * a connection. Back opens an exit dialog that carries a native ad.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.Alrario.Watch.Video.ModelVideoMoreApp;
import com.Alrario.Watch.Video.PaymentAdapter;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.Alrario.Watch.Video.VideoFullScreen.Act.DownloadActivity;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener,NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    TextView coins,user_name,emailtxt;

    LinearLayout spin_circle,invite_earn,download,extra_coin,watch_video,new_offer,rate_us,daily_check;
    Button redeem_money;
    private ImageView btnOpenDrawer;
    private NavigationView navigationView;
    private DrawerLayout drawer;
    /**
     * Filled by getPaidUser before the adapter is built; PaymentAdapter receives this same list.
     */
    public ArrayList<ModelVideoMoreApp> mArrayListModelVideo = new ArrayList<>();
    PaymentAdapter payment_adapter;
    /**
     * Header view inflated into the drawer; the image, name and email views are looked up through
     * it.
     */
    View imgView;
    CircleImageView user_image;

    RecyclerView recyclerView;
    Preferenc preferenc;


    @Override
    public void onBackPressed() {
        exitAppDialog();
    }

    /**
     * Builds the exit dialog from exit_app_dialog, applies the inherited typeface to its texts and
     * buttons, and loads a native ad into it before showing it.
     */
    private void exitAppDialog() {

        final Dialog dialog = new Dialog(this,R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.exit_app_dialog);
        dialog.setCancelable(true);

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        txtTitle.setTypeface(typeface);
        TextView exithint1 = dialog.findViewById(R.id.exithint1);
        exithint1.setTypeface(typeface);

        ImageView banner_layout = dialog.findViewById(R.id.banner_layout);
        FrameLayout NativeContainar = dialog.findViewById(R.id.NativeContainar);

        // CommonAds.NativeAdd receives both the ad container and the banner_layout image view from
        // the dialog.
        CommonAds.NativeAdd(MainActivity.this,NativeContainar,banner_layout);

        Button btnexit = dialog.findViewById(R.id.btnexitapp);
        btnexit.setTypeface(typeface);
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exit closes every activity in the task on API 16 and above, then System.exit
                // ends the process.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
                System.exit(0);
                dialog.dismiss();
            }
        });

        Button btncancel = dialog.findViewById(R.id.btncancelexit);
        btncancel.setTypeface(typeface);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {

        // Runs on every return to this screen, so an image stored under user_image since the last
        // visit shows up; the string is turned into a bitmap by decodeBase64, and an empty value
        // leaves the image as it is.
        if (user_image != null && preferenc != null){
            if ( !preferenc.getString("user_image").equals("") && !preferenc.getString("user_image").equals(null)){
                user_image.setImageBitmap(decodeBase64(preferenc.getString("user_image")));
            }
        }

        // Refreshed on each resume so coins earned on other screens appear when the user comes
        // back.
        if(preferenc != null){
            coins.setText(String.valueOf(preferenc.getInt("reward_coins",0)));
        }


        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigationview);

        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // Preloads an interstitial and a rewarded video so they are ready when a tile or the
        // reward icon is tapped.
        AllInterstitialAd.loadANAMInterstitialAdLoaded(MainActivity.this, "Fail");
        AllInterstitialAd.loadRewardedVideoAd(MainActivity.this, "Fail");

        preferenc = new Preferenc(this);


        // The list is filled and then shuffled, so each creation shows the entries in a new order;
        // both steps come before the adapter is attached.
        getPaidUser();
        Collections.shuffle(mArrayListModelVideo);

        CommonAds.BannerAds(MainActivity.this, (RelativeLayout) findViewById(R.id.ad_view));

        getIntent();


        // Hands the root of the content view to setMyFont.
        ViewGroup root = findViewById(android.R.id.content);
        setMyFont(root);

        redeem_money = findViewById(R.id.redeem_money);
        drawer = findViewById(R.id.drawer_layout);
        spin_circle = findViewById(R.id.spin_circle);
        invite_earn = findViewById(R.id.invite_earn);
        download = findViewById(R.id.download);
        extra_coin = findViewById(R.id.extra_coin);
        coins = findViewById(R.id.coins);
        watch_video = findViewById(R.id.watch_video);
        daily_check = findViewById(R.id.daily_check);
        new_offer = findViewById(R.id.new_offer);
        rate_us = findViewById(R.id.rate_us);
        recyclerView = findViewById(R.id.mRecyclerView);



        ImageView reward_icon = findViewById(R.id.reward);
        // The background is set to an animation list first, which is why the cast to
        // AnimationDrawable below holds; starting it makes the icon cycle its frames.
        reward_icon.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable frameAnimation = (AnimationDrawable) reward_icon.getBackground();
        frameAnimation.start();


        download.setOnClickListener(this);
        invite_earn.setOnClickListener(this);
        watch_video.setOnClickListener(this);
        new_offer.setOnClickListener(this);
        rate_us.setOnClickListener(this);
        spin_circle.setOnClickListener(this);
        extra_coin.setOnClickListener(this);
        redeem_money.setOnClickListener(this);
        daily_check.setOnClickListener(this);

        // Shows the stored balance at once; onResume keeps it current later.
        coins.setText(String.valueOf(preferenc.getInt("reward_coins",0)));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        payment_adapter = new PaymentAdapter(this,mArrayListModelVideo);
        recyclerView.setAdapter(payment_adapter );

        btnOpenDrawer = findViewById(R.id.open_drawer);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated at runtime, so its views must be found through imgView rather
        // than through the activity.
        imgView = navigationView.inflateHeaderView(R.layout.nav_header_main);

        user_image = imgView.findViewById(R.id.user_image);

        user_name = imgView.findViewById(R.id.user_name);
        emailtxt = imgView.findViewById(R.id.email);


        if (preferenc != null){
            user_name.setText(preferenc.getString("user_name"));
            emailtxt.setText(preferenc.getString("user_email"));
        }

        applyFontToMenuItem(navigationView.getMenu());

        btnOpenDrawer.setOnClickListener(this);



        // reward icon: rewarded video grants 5 coins
        final View view = findViewById(R.id.reward);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When RewardedRequestFlag is false, the 5 coins are added in the ad's close
                // callback; otherwise they are added at once without an ad. Either way, a balance
                // of 120 becomes 125 and the label is updated.
                if (!AllInterstitialAd.RewardedRequestFlag) {
                    AllInterstitialAd.ShowRewardedVideoAd(MainActivity.this, "false", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            int finalcoin = preferenc.getInt("reward_coins",0);
                            finalcoin = finalcoin + 5;
                            preferenc.putInt("reward_coins",finalcoin);
                            coins.setText(String.valueOf(finalcoin));
                        }
                    });
                } else {

                    int finalcoin = preferenc.getInt("reward_coins",0);
                    finalcoin = finalcoin + 5;
                    preferenc.putInt("reward_coins",finalcoin);
                    coins.setText(String.valueOf(finalcoin));

                }

            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Parses the payed_user array from the asset. Each object must carry the name, mobile_number,
     * amount, user_image and transaction_id strings. A JSONException stops the loop but keeps the
     * entries already added.
     */
    private void getPaidUser() {

        try {
            JSONObject obj = new JSONObject(readJSONFromAsset());
            JSONArray paid_user_array = obj.getJSONArray("payed_user");

            for (int i = 0; i < paid_user_array.length(); i++) {
                ModelVideoMoreApp modelVideoMoreApp = new ModelVideoMoreApp();
                JSONObject jsnobject = paid_user_array.getJSONObject(i);

                modelVideoMoreApp.setName(jsnobject.getString("name"));
                modelVideoMoreApp.setMobile_number(jsnobject.getString("mobile_number"));
                modelVideoMoreApp.setAmount(jsnobject.getString("amount"));
                modelVideoMoreApp.setUser_image(jsnobject.getString("user_image"));
                modelVideoMoreApp.setTransaction_id(jsnobject.getString("transaction_id"));
                mArrayListModelVideo.add(modelVideoMoreApp);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the whole paid_user.json asset in one read sized by available(), decodes it as UTF-8,
     * and returns null if an IOException occurs.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("paid_user.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    private void applyFontToMenuItem(Menu mi) {

        for (int i = 0; i < mi.size(); i++) {
            MenuItem item = mi.getItem(i);
        }

    }


    @Override
    public void onClick(View v) {
        // With no connection, no tile acts; only a toast is shown.
        if (ConnectivityReceiver.isConnected()) {
            switch (v.getId()) {

                // The drawer-open image shares this handler with the tiles, so it too needs a
                // connection.
                case R.id.open_drawer:
                    drawer.openDrawer(Gravity.START);
                    break;


                case R.id.spin_circle:
                    AllInterstitialAd.ChangeActivity(this, Spin_And_Win.class,"false");
                    break;
                case R.id.watch_video:
                    AllInterstitialAd.ChangeActivity(this, VideoMainActivity.class,"false");
                    break;

                case R.id.invite_earn:
                    Invite_Reward();
                    break;

                case R.id.download:
                    AllInterstitialAd.ChangeActivity(this, DownloadActivity.class,"false");
                    break;

                case R.id.new_offer:
                    New_Offer();
                    break;

                case R.id.rate_us:
                    Rate_Application();
                    break;


                case R.id.redeem_money:
                    Redeem_Reward();
                    break;

                case  R.id.daily_check:
                    AllInterstitialAd.ChangeActivity(this, DailytAttandance.class,"false");
                    break;

                case R.id.extra_coin:
                    AllInterstitialAd.ChangeActivity(this, Get_Extra_Coins.class,"false");
                    break;
            }
        } else {
                Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show();
        }
    }




    private void New_Offer() {
        AllInterstitialAd.ChangeActivity(this, NewOffer.class,"false");
    }

    private void Rate_Application() {
        AllInterstitialAd.ChangeActivity(this, Rate_App.class,"false");
    }

    /**
     * Reached only from the drawer's account item.
     */
    private void Edit_User() {
        AllInterstitialAd.ChangeActivity(this, User_Detail.class,"false");
    }


    private void Redeem_Reward() {
        AllInterstitialAd.ChangeActivity(this, Redeem_Activity.class,"false");
    }

    private void Invite_Reward() {
        AllInterstitialAd.ChangeActivity(this, Invite_User.class,"false");
    }

    /**
     * Mirrors the tile handler for drawer items. Home only closes the drawer. Returning false
     * tells NavigationView not to mark the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected( @NonNull MenuItem item) {
        if (ConnectivityReceiver.isConnected()) {
            switch (item.getItemId()) {

                case R.id.nav_home:
                    drawer.closeDrawer(GravityCompat.START);
                    break;


                case R.id.nav_watch_video:
                    drawer.closeDrawer(GravityCompat.START);
                    AllInterstitialAd.ChangeActivity(this, VideoMainActivity.class,"false");
                    break;


                case R.id.nav_invite_earn:
                    Invite_Reward();
                    drawer.closeDrawer(GravityCompat.START);
                    break;

                case R.id.nav_wallet:
                    Redeem_Reward();
                    drawer.closeDrawer(GravityCompat.START);
                    break;

                case R.id.nav_account:
                    Edit_User();
                    drawer.closeDrawer(GravityCompat.START);

                    break;


                case R.id.nav_rateapp:
                    Rate_Application();
                    drawer.closeDrawer(GravityCompat.START);
                    break;
            }
        } else {
            Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
