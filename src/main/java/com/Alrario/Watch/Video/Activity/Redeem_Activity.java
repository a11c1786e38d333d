/*
 * Lets the user trade stored reward coins for a rupee payout, chosen from six tiers. A tap on a
 * tier writes its coin price into a field and passes the money amount to display_dioalog. That
 * method compares the balance kept in Preferenc under "reward_coins" with the price, then opens
 * either a payment form or a "Sorry" dialog. Submitting the form with a contact number waits three
 * seconds behind a progress dialog, then subtracts the price from the stored balance and shows a
 * confirmation. The two int fields carry the chosen tier between these steps, so they must be set
 * before the dialog opens.
 */
package com.Alrario.Watch.Video.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Alrario.Watch.Video.Add_Utils.AllInterstitialAd;
import com.Alrario.Watch.Video.Add_Utils.CommonAds;
import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.Preferenc;
import com.Alrario.Watch.Video.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class Redeem_Activity extends BaseActivity implements View.OnClickListener {

    ImageView back, user_image, get_payment;
    Preferenc preferenc;
    Dialog dialog;
    /**
     * rewarded_rs holds the money amount shown in the form and in the confirmation. rewarded_coins
     * holds the coin price that both the balance check and the deduction read, so a tier tap has
     * to write it first.
     */
    int rewarded_rs = 0, rewarded_coins = 0;
    EditText email_id, user_name, contact_number;
    EditText money;
    LinearLayout cardView, cardView1, cardView2, cardView3, cardView4, cardView5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView, so
        // the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_money);

        FacebookSdk.setApplicationId(CommonUtilities.BG_AppID);
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        AllInterstitialAd.loadANAMInterstitialAdLoaded(this, "Fail");
        preferenc = new Preferenc(this);
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.banner_container));

        back = findViewById(R.id.back);

        cardView = findViewById(R.id.card_view);
        cardView1 = findViewById(R.id.card_view1);
        cardView2 = findViewById(R.id.card_view2);
        cardView3 = findViewById(R.id.card_view3);
        cardView4 = findViewById(R.id.card_view4);
        cardView5 = findViewById(R.id.card_view5);

        cardView.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);
        cardView5.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    private void getAccount() {
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The check below uses rewarded_coins, not amount, so the caller must set the price first.
     * amount is kept in rewarded_rs for Success_Dialog to read later, and dollar only picks the
     * currency sign.
     */
    private void display_dioalog(int amount, Boolean dollar) {
        rewarded_rs = amount;
        // A balance equal to the price passes. For example, a stored balance of 12000 opens the
        // form for the 10000-coin tier but the refusal for the 15000-coin tier. A missing key
        // counts as 0 coins.
        if (preferenc.getInt("reward_coins", 0) >= rewarded_coins) {
            dialog = new Dialog(Redeem_Activity.this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);
            dialog.show();
            user_image = dialog.findViewById(R.id.user_image);
            email_id = dialog.findViewById(R.id.email_id);
            user_name = dialog.findViewById(R.id.user_name);
            money = dialog.findViewById(R.id.amount);
            contact_number = dialog.findViewById(R.id.contact_number);

            get_payment = dialog.findViewById(R.id.get_payment);

            get_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The contact number is only checked for being empty; its text is not read
                    // further here. The form is dismissed before the progress dialog is shown, so
                    // only one of them is on screen.
                    if (contact_number.getText().toString().equals("") || contact_number.getText().toString().equals(null)) {
                        Toast.makeText(Redeem_Activity.this, "Please enter the contact number", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        final ProgressDialog progressDialog = new ProgressDialog(Redeem_Activity.this);
                        progressDialog.setMessage("Please Wait");
                        progressDialog.show();
                        // The Handler is created on the main thread, so the delayed Runnable runs
                        // there after 3000 ms and can show dialogs. No coins move until it runs.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Leaving the screen during the wait drops the redeem, as no
                                // dialog can be shown on a finished screen.
                                if (isFinishing()) {
                                    return;
                                }
                                progressDialog.dismiss();
                                // Passes on the dollar flag from the enclosing call, which only
                                // picks the sign in the confirmation text.
                                Success_Dialog(dollar);
                            }
                        }, 3000);
                    }
                }
            });

            // With no stored picture, the layout's default image stays. Otherwise the stored
            // string is turned into a bitmap by decodeBase64.
            if (preferenc.getString("user_image").equals("") || preferenc.getString("user_image").equals(null)) {
            } else {
                user_image.setImageBitmap(decodeBase64(preferenc.getString("user_image")));
            }
            // Name and e-mail are prefilled from preferences and can still be edited in the form.
            user_name.setText(preferenc.getString("user_name"));
            email_id.setText(preferenc.getString("user_email"));

            if (dollar) {
                money.setText(rewarded_rs + " $");
            } else {
                money.setText(rewarded_rs + " ₹");
            }


        } else {

            // On the refusal path, the dialog fills the screen and its button both closes it and
            // finishes this screen, returning to the previous one.
            dialog = new Dialog(Redeem_Activity.this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.congretulation_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
            LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
            ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
            TextView dialog_title = dialog.findViewById(R.id.dialog_title);
            TextView reward_text = dialog.findViewById(R.id.reward_text);
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            dialog_title.setText("Sorry");
            reward_text.setText("You have not enough coins");
            dialog_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });

            // As the platform Dialog docs state, turning on cancel-on-touch-outside makes the
            // dialog cancelable again. So an outside tap or the back key closes it without calling
            // finish(), and the screen stays open.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Reads the balance again from preferences, subtracts the price and writes it back: 12000
     * coins minus the 10000-coin tier stores 2000. No balance check happens here; display_dioalog
     * made it when the form was opened.
     */
    private void Success_Dialog(Boolean dollar) {
        int coins = preferenc.getInt("reward_coins", 0);
        coins = coins - rewarded_coins;
        preferenc.putInt("reward_coins", coins);

        // Reuses the same layout as the refusal, but its button only dismisses the dialog, so the
        // user stays on this screen.
        dialog = new Dialog(Redeem_Activity.this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView reward_text = dialog.findViewById(R.id.reward_text);
        dialog_image.setImageResource(R.drawable.ic_happy_emoji);
        dialog_title.setText("Congretulations");
        if (dollar) {
            reward_text.setText("You are going to receive " + rewarded_rs + "$ in 2 business days");
        } else {
            reward_text.setText("You are going to receive " + rewarded_rs + "₹ in 2 business days");
        }


        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Each tier writes its coin price before calling display_dioalog, because that method checks
     * the balance against the field. Prices and payouts keep a ratio of 100 coins to 3 rupees,
     * e.g. 5000 coins for 150 and 30000 for 900. Every tier passes false, so the rupee sign is
     * always shown.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view:
                rewarded_coins = 30000;
                display_dioalog(900, false);
                break;
            case R.id.card_view1:
                rewarded_coins = 25000;
                display_dioalog(750, false);
                break;
            case R.id.card_view2:
                rewarded_coins = 20000;
                display_dioalog(600, false);
                break;
            case R.id.card_view3:
                rewarded_coins = 15000;
                display_dioalog(450, false);
                break;
            case R.id.card_view4:
                rewarded_coins = 10000;
                display_dioalog(300, false);
                break;
            case R.id.card_view5:
                rewarded_coins = 5000;
                display_dioalog(150, false);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
