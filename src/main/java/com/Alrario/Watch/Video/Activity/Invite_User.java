package com.Alrario.Watch.Video.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Referral screen. It shows a six-character code drawn from A to Z and 0 to 9, and its share
 * button sends a text message that contains the code. The code is created and saved under
 * "refer_code" when the stored value is empty, and reused on later visits. shareapp reads the code
 * back from the store, so the shared code matches the one shown. Ads are loaded the same way as on
 * the other screens.
 */
public class Invite_User extends BaseActivity {
    TextView refer_text,refer_code;
    Button share_app;
    ImageView back;
    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * This field hides the typeface field inherited from BaseActivity. The font loaded below goes
     * into this one.
     */
    Typeface typeface;
    Preferenc preferenc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_user_layout);

        //         FacebookSdk
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);


//        interstitial ad
        AllInterstitialAd.loadANAMInterstitialAdLoaded(this, "Fail");
        //Load Native ad
        CommonAds.NativeAdd(this, (FrameLayout)findViewById(R.id.NativeContainar), (ImageView)findViewById(R.id.banner_layout));
        //Load Banner Ad
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.banner_container));


        preferenc=new Preferenc(this);
        // The font is read from the app's assets folder and applied to both the heading and the
        // code.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
        refer_text=findViewById(R.id.refer_text);
        refer_text.setTypeface(typeface);


        refer_code=findViewById(R.id.refer_code) ;
        share_app=findViewById(R.id.share_app);

        back=findViewById(R.id.back);

        // An empty stored value triggers a new code. create_randon_code saves it before returning,
        // so the next visit shows the same code.
        if(preferenc.getString("refer_code").equals("")||preferenc.getString("refer_code").equals(null)){
            refer_code.setText(create_randon_code(6));

        }
        else{
            refer_code.setText(preferenc.getString("refer_code"));
        }
        refer_code.setTypeface(typeface);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareapp();
            }
        });
    }





    private String create_randon_code(int count) {
        StringBuilder builder = new StringBuilder();
        // Runs exactly count times for a positive count. A count of 0 yields an empty string.
        while (count-- != 0) {
            // Math.random() is below 1, so the index runs from 0 to 35 and always stays within the
            // 36 characters.
            int character = (int)(Math.random() * ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        preferenc.putString("refer_code",builder.toString());
        return builder.toString();
    }
    public void shareapp() {
        try {
            String string = getResources().getString(R.string.share_text);
            String app_refer_code = preferenc.getString("refer_code");
            // The message is share_text, a space, the code, a space, share_text1, then the store
            // link, which is appended with no separator.
            String new_string =" "+app_refer_code+" "+ getResources().getString(R.string.share_text1);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, string + new_string + "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
