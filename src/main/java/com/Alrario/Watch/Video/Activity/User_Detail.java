/*
 * Shows an editable profile screen backed by Preferenc string storage. onCreate starts the
 * Facebook and ad helpers, then fills the name, mobile, email, gender and photo views from stored
 * keys. Tapping the photo opens the gallery, and onActivityResult puts the chosen image on screen.
 * The save button reads the views back and writes every key, including the displayed photo as an
 * encoded string, only when the email field is non-empty, then leaves the screen.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Detail extends BaseActivity {

    EditText name, mobnum, email;
    /**
     * Filled from the text fields only when save is tapped, so they hold no state between saves.
     */
    String user_name, user_mob, user_email;
    Preferenc preferenc;
    CircleImageView profile_image;
    ImageView btnsave, back;
    Button btnyes;
    RadioButton radio_male, radio_female;
    RadioGroup radio_group;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);

        // The application id is set before sdkInitialize so the SDK starts with it. The
        // interstitial preload uses the tag "Fail", so closing an ad loaded here neither reloads
        // nor navigates unless a later show call replaces the tag.
        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(User_Detail.this, "Fail");

        // Created before any of the reads below, since every view is filled from it.
        preferenc = new Preferenc(this);
        CommonAds.BannerAds(User_Detail.this, (RelativeLayout) findViewById(R.id.ad_view));

        radio_group = findViewById(R.id.radio_group);
        radio_female = findViewById(R.id.female);
        radio_male = findViewById(R.id.male);
        back = findViewById(R.id.back);
        btnsave = findViewById(R.id.btnsave);
        profile_image = findViewById(R.id.profile_image);
        name = findViewById(R.id.name);
        mobnum = findViewById(R.id.mobnum);
        email = findViewById(R.id.email);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // With no stored photo, the layout's own image stays in place.
        if (!preferenc.getString("user_image").equals("") && !preferenc.getString("user_image").equals(null)) {
            profile_image.setImageBitmap(decodeBase64(preferenc.getString("user_image")));
        }

        name.setText(preferenc.getString("user_name"));
        // The key "mobile_name" must match the one written on save.
        mobnum.setText(preferenc.getString("mobile_name"));
        email.setText(preferenc.getString("user_email"));
        // Any stored gender other than "male", including an empty value, checks the female button.
        if (preferenc.getString("gender").equals("male")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
        }

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request code 1 is the case onActivityResult handles for this pick.
                Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallery, 1);
            }
        });


        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Takes the bitmap from whatever the view currently shows, so either a photo
                // picked earlier or the stored one is what gets saved. The drawable is expected to
                // be a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) profile_image.getDrawable()).getBitmap();
                user_name = name.getText().toString();
                user_email = email.getText().toString();
                user_mob = mobnum.getText().toString();
                // Email is the only required field; an empty name or mobile is stored as an empty
                // string.
                if (!user_email.equals("") && !user_email.equals(null)) {
                    preferenc.putString("user_image", encodeTobase64(bitmap));
                    preferenc.putString("user_name", user_name);
                    preferenc.putString("mobile_name", user_mob);
                    preferenc.putString("user_email", user_email);

                    // Only the male button saves "male"; a female selection or no selection saves
                    // "female".
                    if (radio_group.getCheckedRadioButtonId() == R.id.male) {
                        preferenc.putString("gender", "male");
                    } else {
                        preferenc.putString("gender", "female");
                    }
                    onBackPressed();
                } else {
                    // Nothing is written in this branch, and the screen stays open.
                    email.setError("Please Enter Email Id");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is only displayed here; it reaches storage when save encodes the view's
        // bitmap.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profile_image.setImageURI(selectedImage);
                }

                break;
            case 1:
                // A cancelled pick leaves the current image as it was.
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    profile_image.setImageURI(selectedImage);
                }
                break;
        }
    }
}
