/*
 * Robolectric tests of MainActivity: coins read from Preferenc, the paid-user strip and its
 * dialog, the reward icon, the Intent each tile and drawer item starts, the toast shown with no
 * network, the exit dialog and the back button of NewOffer. home() builds the activity and drains
 * the main looper, so work posted during setup has run before any assertion. next() takes the next
 * started Intent and returns its class name, or null if nothing was started.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.Alrario.Watch.Video.Activity.*;
import com.Alrario.Watch.Video.VideoFullScreen.Act.DownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4 and 12: the home screen, its drawer and the new offer screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Same preferences file the app uses, so a value put here before home() is what the screen
     * shows, and a value the app writes can be read back here.
     */
    private final Preferenc prefs = new Preferenc(RuntimeEnvironment.getApplication());

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when no activity was started; the no-network test depends on this.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCoinsAndPaidUserDialog() {
        // Stores 120 coins, which the header must then show as the text "120".
        prefs.putInt("reward_coins", 120);
        MainActivity main = home();
        assertEquals("120", text(main.findViewById(android.R.id.content), R.id.coins));
        RecyclerView strip = main.findViewById(R.id.mRecyclerView);
        // The strip is expected to hold exactly four paid users.
        assertEquals(4, strip.getAdapter().getItemCount());
        View row = strip.getChildAt(0);
        row.findViewById(R.id.thumbnail).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View box = dialog.getWindow().getDecorView();
        assertEquals(text(row, R.id.title), text(box, R.id.title));
        // The dialog repeats the row's values behind fixed labels. The amount drops the row's "RS.
        // " prefix, so a row reading "RS. 50" must appear as "Amount  :  50".
        assertEquals("Mobile      :  " + text(row, R.id.tvMobileNo), text(box, R.id.titlePhone));
        assertEquals("Amount  :  " + text(row, R.id.tvAmount).replace("RS. ", ""), text(box, R.id.tvGetAmount));
        // The transaction line must be "TXN" followed by digits only.
        assertTrue(text(box, R.id.tvGetTransactionID).matches("Transaction ID  :  TXN\\d+"));
    }

    @Test
    public void rewardIconAddsFiveCoins() {
        // No coins are stored at the start, so after one click the count equals the reward, 5.
        home().findViewById(R.id.reward).performClick();
        idle();
        assertEquals(5, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void everyTileOpensItsScreen() {
        MainActivity main = home();
        // Each pair is a tile id and the activity class that tile must start. The looper is
        // drained after every click in case the start is posted rather than run at once.
        Object[][] tiles = {
                {R.id.spin_circle, Spin_And_Win.class}, {R.id.invite_earn, Invite_User.class},
                {R.id.download, DownloadActivity.class}, {R.id.extra_coin, Get_Extra_Coins.class},
                {R.id.watch_video, VideoMainActivity.class}, {R.id.new_offer, NewOffer.class},
                {R.id.rate_us, Rate_App.class}, {R.id.daily_check, DailytAttandance.class},
                {R.id.redeem_money, Redeem_Activity.class}};
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            idle();
            assertEquals(((Class<?>) tile[1]).getName(), next(main));
        }
    }

    @Test
    public void drawerShowsProfileAndOpensItsScreens() {
        prefs.putString("user_name", "Asha");
        prefs.putString("user_email", "asha@example.com");
        MainActivity main = home();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Reads the last header, since the drawer can hold more than one.
        View header = nav.getHeaderView(nav.getHeaderCount() - 1);
        assertEquals("Asha", text(header, R.id.user_name));
        assertEquals("asha@example.com", text(header, R.id.email));
        Object[][] items = {
                {R.id.nav_watch_video, VideoMainActivity.class}, {R.id.nav_invite_earn, Invite_User.class},
                {R.id.nav_wallet, Redeem_Activity.class}, {R.id.nav_account, User_Detail.class},
                {R.id.nav_rateapp, Rate_App.class}};
        for (Object[] item : items) {
            // performIdentifierAction runs the drawer's item listener just as a tap would.
            nav.getMenu().performIdentifierAction((Integer) item[0], 0);
            idle();
            assertEquals(((Class<?>) item[1]).getName(), next(main));
        }
    }

    @Test
    public void withoutNetworkTilesAndDrawerOnlyToast() {
        MainActivity main = home();
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved and then restored in finally, so a failed assertion cannot
        // leave later tests offline.
        NetworkInfo saved = cm.getActiveNetworkInfo();
        // With no active network the app treats the device as disconnected, so a tile or drawer
        // item must only show a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            main.findViewById(R.id.watch_video).performClick();
            assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
            // Resetting the toast log means the next check proves the drawer shows its own toast.
            ShadowToast.reset();
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                    .performIdentifierAction(R.id.nav_wallet, 0);
            idle();
            assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
            // Null here confirms that neither tap started an activity.
            assertNull(next(main));
        } finally {
            shadowOf(cm).setActiveNetworkInfo(saved);
        }
    }

    @Test
    public void backShowsExitDialog() {
        MainActivity main = home();
        // Back must open the exit dialog and must not finish the activity.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to leave the app?", text(dialog.getWindow().getDecorView(), R.id.exithint1));
        assertFalse(main.isFinishing());
    }

    @Test
    public void newOfferOpensFromHomeAndBackFinishesIt() {
        MainActivity main = home();
        main.findViewById(R.id.new_offer).performClick();
        idle();
        // NewOffer is built from the very Intent that MainActivity started.
        NewOffer offer = Robolectric.buildActivity(NewOffer.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        offer.findViewById(R.id.back).performClick();
        assertTrue(offer.isFinishing());
    }
}
