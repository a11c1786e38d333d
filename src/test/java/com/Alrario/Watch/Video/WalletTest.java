/*
 * Covers the invite, rating, redeem and profile screens, opening and tapping them with the shared
 * Screens helpers. A Preferenc on the application plants and reads stored values such as
 * reward_coins, refer_code and the profile keys. The rating tests pair the started store intent
 * with a delayed coin credit, and one registers a browser handler to take the web path. The redeem
 * tests walk six coin tiers and the delayed payout, and the profile tests check the image picker
 * intent, saving edits, and refusing a save that has no email.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.Alrario.Watch.Video.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Alrario.Watch.Video.Activity.BaseActivity;
import com.Alrario.Watch.Video.Activity.Invite_User;
import com.Alrario.Watch.Video.Activity.Rate_App;
import com.Alrario.Watch.Video.Activity.Redeem_Activity;
import com.Alrario.Watch.Video.Activity.User_Detail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Invite, rate, redeem and account screens, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The store listing path shared by the share link and the web fallback; each use adds its own
     * scheme in front.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.Alrario.Watch.Video";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferenc pref = new Preferenc(app);

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteCodeIsKeptAndShared() {
        Invite_User a = open(Invite_User.class);
        String code = text(a, R.id.refer_code);
        // The code is six upper-case letters or digits, stored under refer_code, and a second open
        // is expected to show the same code rather than make a new one.
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertEquals(code, pref.getString("refer_code"));
        assertEquals(code, text(open(Invite_User.class), R.id.refer_code));
        tap(a, R.id.share_app);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; its text is the share message,
        // then the code set off by spaces, then the https store link.
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(app.getString(R.string.share_text)));
        assertTrue(shared.contains(" " + code + " "));
        assertTrue(shared.endsWith("https://" + STORE));
    }

    @Test
    public void rateOpensTheStoreAndPaysOnceAfterFiveSeconds() {
        Rate_App a = open(Rate_App.class);
        tap(a, R.id.rate_user);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.Alrario.Watch.Video", store.getDataString());
        // No coins four seconds after leaving for the store, and the 100 coins arrive at the fifth
        // second.
        idle(4);
        assertEquals(0, pref.getInt("reward_coins", 0));
        idle(1);
        assertEquals(100, pref.getInt("reward_coins", 0));
        // A second tap shows the refusal and starts nothing, and the six further seconds confirm
        // there is no second credit.
        tap(a, R.id.rate_user);
        assertEquals("You have already rated the app", dialogText(R.id.reward_text));
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(6);
        assertEquals(100, pref.getInt("reward_coins", 0));
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that nothing resolves throws; only the http
        // link has a handler, so the screen is expected to fall back to it.
        shadowOf(app).checkActivities(true);
        Rate_App a = open(Rate_App.class);
        tap(a, R.id.rate_user);
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void redeemPaysOutAndDeductsTheCoins() {
        // 5200 coins cover the 5000 tier with 200 to spare.
        pref.putInt("reward_coins", 5200);
        pref.putString("user_name", "Asha");
        pref.putString("user_email", "asha@mail.in");
        // A 7 by 7 bitmap is encoded through BaseActivity so its width can be checked once the
        // dialog has decoded it.
        pref.putString("user_image", BaseActivity.encodeTobase64(Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888)));
        Redeem_Activity a = open(Redeem_Activity.class);
        tap(a, R.id.card_view5);
        assertEquals("Asha", dialogText(R.id.user_name));
        assertEquals("asha@mail.in", dialogText(R.id.email_id));
        assertEquals("150 ₹", dialogText(R.id.amount));
        ImageView photo = ShadowDialog.getLatestDialog().findViewById(R.id.user_image);
        assertEquals(7, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        // Paying before a contact number is entered is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.get_payment).performClick();
        assertEquals("Please enter the contact number", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.contact_number)).setText("9876543210");
        ShadowDialog.getLatestDialog().findViewById(R.id.get_payment).performClick();
        idle(2);
        // The coins are still untouched two seconds after paying.
        assertEquals(5200, pref.getInt("reward_coins", 0));
        idle(1);
        assertEquals("You are going to receive 150₹ in 2 business days", dialogText(R.id.reward_text));
        // After the third second the payout is confirmed and 5000 is deducted: 5200 - 5000 = 200.
        assertEquals(200, pref.getInt("reward_coins", 0));
    }

    @Test
    public void eachTierNeedsItsCoins() {
        Redeem_Activity a = open(Redeem_Activity.class);
        // Each row holds a card id, the coins it needs and the rupees it pays; every 5000 coins
        // adds 150 rupees.
        int[][] tiers = {{R.id.card_view, 30000, 900}, {R.id.card_view1, 25000, 750}, {R.id.card_view2, 20000, 600},
                {R.id.card_view3, 15000, 450}, {R.id.card_view4, 10000, 300}, {R.id.card_view5, 5000, 150}};
        for (int[] tier : tiers) {
            // One coin short brings the not-enough dialog, while the exact amount opens the payout
            // dialog with the tier's rupees.
            pref.putInt("reward_coins", tier[1] - 1);
            tap(a, tier[0]);
            assertEquals("You have not enough coins", dialogText(R.id.reward_text));
            ShadowDialog.getLatestDialog().dismiss();
            pref.putInt("reward_coins", tier[1]);
            tap(a, tier[0]);
            assertEquals(tier[2] + " ₹", dialogText(R.id.amount));
            ShadowDialog.getLatestDialog().dismiss();
        }
        pref.putInt("reward_coins", 0);
        tap(a, R.id.card_view5);
        // With no coins, the not-enough dialog's button is expected to finish the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, pref.getInt("reward_coins", 0));
    }

    @Test
    public void accountShowsAndSavesTheProfile() {
        pref.putString("user_name", "Asha");
        pref.putString("mobile_name", "9876543210");
        pref.putString("user_email", "asha@mail.in");
        pref.putString("gender", "male");
        User_Detail a = open(User_Detail.class);
        assertEquals("Asha", text(a, R.id.name));
        assertEquals("9876543210", text(a, R.id.mobnum));
        assertEquals("asha@mail.in", text(a, R.id.email));
        assertTrue(((RadioButton) a.findViewById(R.id.male)).isChecked());
        tap(a, R.id.profile_image);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The pick is cancelled and no image comes back, yet the save below is still expected to
        // store an image with a positive width.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        ((EditText) a.findViewById(R.id.name)).setText("Ravi");
        ((EditText) a.findViewById(R.id.mobnum)).setText("9123456780");
        ((EditText) a.findViewById(R.id.email)).setText("ravi@mail.in");
        tap(a, R.id.female);
        // Saving stores the edited fields and the female choice, then finishes the screen.
        tap(a, R.id.btnsave);
        assertEquals("Ravi", pref.getString("user_name"));
        assertEquals("9123456780", pref.getString("mobile_name"));
        assertEquals("ravi@mail.in", pref.getString("user_email"));
        assertEquals("female", pref.getString("gender"));
        assertTrue(BaseActivity.decodeBase64(pref.getString("user_image")).getWidth() > 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountSaveWithoutEmailStoresNothing() {
        User_Detail a = open(User_Detail.class);
        ((EditText) a.findViewById(R.id.name)).setText("Ravi");
        // Only the name is filled, so the save must set an error on the email field and leave
        // every key unset.
        tap(a, R.id.btnsave);
        assertEquals("Please Enter Email Id", ((EditText) a.findViewById(R.id.email)).getError().toString());
        // These checks expect an unset key to read back as an empty string.
        assertEquals("", pref.getString("user_name"));
        assertEquals("", pref.getString("user_image"));
        assertFalse(a.isFinishing());
    }
}
