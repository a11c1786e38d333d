/*
 * Drives the daily check-in, extra-coin card and spin-wheel screens under Robolectric, then checks
 * the coin balance stored under reward_coins along with the dialogs, toasts and started activities
 * each action leaves. Each test opens a fresh activity with open, clicks views with tap, and
 * advances the paused main looper with idle so that delayed work runs at a chosen simulated time.
 * Keys such as daily_attandance, get_extra_time and daily_limit_date are written directly to put a
 * screen into an earlier day or a recent-use state before the next tap.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.Alrario.Watch.Video.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.Alrario.Watch.Video.Activity.DailytAttandance;
import com.Alrario.Watch.Video.Activity.Get_Extra_Coins;
import com.Alrario.Watch.Video.Activity.MainActivity;
import com.Alrario.Watch.Video.Activity.Spin_And_Win;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

/** Daily check-in, extra coins and spin-and-win, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {
    /**
     * A past date in the text layout these screens are expected to store, so writing it makes the
     * stored day differ from today.
     */
    private static final String EARLIER = "Current Date : 2000 / 01 / 01 ";

    /**
     * Passes 0 as the default, which is the balance the tests expect before anything is earned.
     */
    private static int coins(Activity a) {
        return new Preferenc(a).getInt("reward_coins", 0);
    }

    @Test
    public void checkInPaysThirtyAndGoesHome() {
        DailytAttandance a = open(DailytAttandance.class);
        tap(a, R.id.claim_coins);
        assertEquals("You are rewarded with 30 coins", dialogText(R.id.reward_text));
        assertEquals(30, coins(a));
        // Closing the reward dialog is what starts the home screen, and idle(0) runs the posted
        // work without moving the clock.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        idle(0);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkInIsOncePerDay() {
        DailytAttandance a = open(DailytAttandance.class);
        tap(a, R.id.claim_coins);
        // A second claim on the same day must show the refusal dialog and leave the balance at 30.
        tap(a, R.id.claim_coins);
        assertEquals("Sorry", dialogText(R.id.dialog_title));
        assertEquals("You have already redeem today reward", dialogText(R.id.reward_text));
        assertEquals(30, coins(a));
        // Moving the stored day back makes the next tap count as a new day, so the balance grows
        // by another 30 to reach 60.
        new Preferenc(a).putString("daily_attandance", EARLIER);
        tap(a, R.id.claim_coins);
        assertEquals(60, coins(a));
    }

    @Test
    public void threeCardsCreditTheSumTheyShow() {
        Get_Extra_Coins a = open(Get_Extra_Coins.class);
        // Each pair is a card image to tap and the text view that shows that card's prize.
        int[][] cards = {{R.id.img_rotate, R.id.txt_rotate}, {R.id.img_rotate4, R.id.txt_rotate4},
                {R.id.img_rotate8, R.id.txt_rotate8}};
        int sum = 0;
        for (int[] card : cards) {
            tap(a, card[0]);
            // A label such as "17 coins" becomes 17 once the suffix is stripped; three cards
            // showing 12, 5 and 40 would give an expected total of 57.
            int shown = Integer.parseInt(((TextView) a.findViewById(card[1])).getText().toString().replace(" coins", ""));
            assertTrue(shown >= 5 && shown <= 50);
            sum += shown;
        }
        // The total dialog is checked once two simulated seconds have passed after the third card.
        idle(2);
        assertEquals("You have earned " + sum + " Coins", dialogText(R.id.reward_text));
        assertEquals(sum, coins(a));
        // A fourth card tapped after three are turned must stay hidden and pay nothing.
        tap(a, R.id.img_rotate2);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txt_rotate2).getVisibility());
        assertEquals(sum, coins(a));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        idle(0);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extraCoinsAreLockedForTwoHours() {
        Preferenc p = new Preferenc(org.robolectric.RuntimeEnvironment.getApplication());
        // 121 minutes ago is just past the two-hour lock, so the screen is expected to open with
        // no dialog.
        p.putLong("get_extra_time", System.currentTimeMillis() - Duration.ofMinutes(121).toMillis());
        open(Get_Extra_Coins.class);
        assertNull(ShadowDialog.getLatestDialog());
        // 60 minutes ago leaves one hour of lock, so a wait dialog with a countdown is expected.
        p.putLong("get_extra_time", System.currentTimeMillis() - Duration.ofMinutes(60).toMillis());
        Get_Extra_Coins a = open(Get_Extra_Coins.class);
        assertEquals("Sorry", dialogText(R.id.dialog_title));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_message).getVisibility());
        idle(1);
        // With 60 minutes left and one second elapsed, the countdown reads as
        // hours:minutes:seconds, 0:59 followed by the seconds.
        assertTrue(dialogText(R.id.reward_text), dialogText(R.id.reward_text).matches("0:59:\\d+"));
        assertEquals(0, coins(a));
    }

    @Test
    public void spinCreditsTheItemUnderThePointerOncePerTurn() throws Exception {
        Spin_And_Win a = open(Spin_And_Win.class);
        // Storing today's date as the quota day keeps the screen from refilling the quota during
        // this test.
        new Preferenc(a).putString("daily_limit_date", a.getCurrentDate());
        ShadowChoreographer.setPaused(true);
        tap(a, R.id.play);
        idle(1);
        // This second tap comes one simulated second into the first spin, and the checks below
        // expect only one turn to have been spent.
        tap(a, R.id.play);
        idle(5);
        Field angle = LuckyWheelView.class.getDeclaredField("angle");
        angle.setAccessible(true);
        // The wheel's private angle holds its final rotation, and ten slices of 36 degrees each
        // map it to a slice index. For example, an angle of 1000 gives 1000 % 360 = 280, then (360
        // - 280) / 36 = 2.22, which rounds to item 2.
        int item = Math.round((360 - (float) angle.get(a.findViewById(R.id.luckyWheel)) % 360) / 36) % 10;
        // Item i is expected to pay (i + 1) * 5 coins, so item 2 pays 15.
        assertEquals((item + 1) * 5, coins(a));
        assertEquals(9, new Preferenc(a).getInt("daily_limit", 0));
        assertEquals("9", ((TextView) a.findViewById(R.id.spin_quota)).getText().toString());
        assertEquals(String.valueOf(coins(a)), ((TextView) a.findViewById(R.id.coin_txt)).getText().toString());
        // A tap after the first spin has finished is accepted and spends a second turn.
        tap(a, R.id.play);
        idle(5);
        assertEquals(8, new Preferenc(a).getInt("daily_limit", 0));
    }

    @Test
    public void spinQuotaIsDailyAndAWatchedAdAddsFive() {
        Spin_And_Win a = open(Spin_And_Win.class);
        Preferenc p = new Preferenc(a);
        p.putInt("daily_limit", 0);
        // Zero quota with an old stored day: the tap is expected to refill the quota to 10 and pay
        // nothing.
        p.putString("daily_limit_date", EARLIER);
        tap(a, R.id.play);
        idle(5);
        assertEquals(10, p.getInt("daily_limit", 0));
        assertEquals(0, coins(a));
        // Zero quota on the same day instead brings the wait message.
        p.putInt("daily_limit", 0);
        tap(a, R.id.play);
        assertEquals("You have to wait for the next day", dialogText(R.id.reward_text));
        tap(a, R.id.get_extra_spin);
        assertEquals("Watch Ad", dialogText(R.id.dialog_title));
        // Confirming the ad dialog adds five turns on top of zero.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        idle(0);
        assertEquals(5, p.getInt("daily_limit", 0));
        assertEquals("You are rewarded with 5 spin quota", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.play);
        idle(5);
        assertEquals(4, p.getInt("daily_limit", 0));
        assertTrue(coins(a) > 0);
        // A freshly opened screen reads the stored quota of 4 back into its label.
        assertEquals("4", ((TextView) open(Spin_And_Win.class).findViewById(R.id.spin_quota)).getText().toString());
    }
}
