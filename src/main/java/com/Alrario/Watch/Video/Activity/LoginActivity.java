/*
 * Registers the user once and then skips itself on later launches. On creation it sets up the
 * Facebook SDK and preloads an interstitial ad. If the stored one_time_login flag is 1, it goes
 * straight to MainActivity with a splash_ad extra. Otherwise the register button checks the field
 * lengths, saves the flag, name and number in Preferenc, may credit referral coins, and then opens
 * MainActivity. Back closes the whole app.
 */
package com.Alrario.Watch.Video.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class LoginActivity  extends BaseActivity{

    EditText user_name,phone_number,pass_word,referal_code;

    TextView register;
    Preferenc preferenc;

    /**
     * Holds the coin balance read from reward_coins while the referral bonus is added; it is
     * overwritten on every use.
     */
    int Refercoin = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(LoginActivity.this, "Fail");


        preferenc = new Preferenc(this);

        // The flag becomes 1 only at a successful registration below, so from then on this screen
        // forwards to MainActivity at once.
        if (preferenc.getInt("one_time_login",0) == 1){
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("splash_ad",true);
            startActivity(intent);
            finish();
        }

        user_name = findViewById(R.id.user_name);
        phone_number = findViewById(R.id.phone_number);
        pass_word = findViewById(R.id.pass_word);
        referal_code = findViewById(R.id.referal_code);
        register = findViewById(R.id.register);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = user_name.getText().toString();
                String mobile = phone_number.getText().toString();
                String password = pass_word.getText().toString();
                String refercode = referal_code.getText().toString();

                // Only the first failing field gets an error, and nothing is saved until all pass:
                // the name needs at least 4 characters, the phone 10 and the password 8.
                if(name.equals("") || name.length() < 4) {
                    user_name.setError("Enter Valid Username");
                } else if(phone_number.equals("") || phone_number.length() < 10) {
                    phone_number.setError("Enter Valid Phone Number");
                } else if(pass_word.equals("") || password.length() < 8) {
                    pass_word.setError("Enter Atlist 8 Character ");
                } else {

                    // Saved before leaving, so the next launch takes the early exit above.
                    preferenc.putInt("one_time_login",1);
                    preferenc.putString("user_name",name);
                    preferenc.putString("mobile_name",mobile);


                    // Only the length is checked, so any 6-character code credits 500; for
                    // example, a balance of 120 becomes 620.
                    if(referal_code.getText().length() == 6){
                        Refercoin = preferenc.getInt("reward_coins",0);
                        Refercoin = Refercoin + 500;
                        preferenc.putInt("reward_coins",Refercoin);
                        Toast.makeText(LoginActivity.this, "You get 500 coins", Toast.LENGTH_SHORT).show();
                    }

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        });

    }

    @Override
    public void onBackPressed() {

        // finishAffinity (API 16 and above) closes every activity in the task, and System.exit
        // then ends the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        }
        System.exit(0);
    }
}
