/*
 * Starts whichever activity the package manager reports as the launcher, waits for its work on
 * AsyncTask's serial executor, then checks the filled AllApps table and the hand-off to login. The
 * same setup feeds a category query through DatabaseAdapter. The registration tests fill the four
 * login fields, press register, and check the stored profile keys, the referral coin bonus, field
 * errors and the next started activity. A stored one_time_login flag sends a returning user
 * straight to home.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import com.Alrario.Watch.Video.Activity.LoginActivity;
import com.Alrario.Watch.Video.Activity.MainActivity;
import com.Alrario.Watch.Video.Add_Utils.DatabaseAdapter;
import com.Alrario.Watch.Video.VideoFullScreen.ModelClass.TestDeco;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the splash fills the catalogue and hands on to registration. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Robolectric gives each test a fresh application, so values stored in one test do not reach
     * the next.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Preferenc prefs = new Preferenc(context);

    private Activity startSplash() throws Exception {
        // The splash class comes from the launch intent rather than being named directly, so the
        // test follows whatever the manifest marks as the launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one after another, so once this no-op has run, any task
        // queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The 10-second cap makes the test fail rather than hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // This runs the results the finished task posted back to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void splashFillsEveryCategoryThenOpensLogin() throws Exception {
        Activity splash = startSplash();
        SQLiteDatabase db = context.openOrCreateDatabase("OurApp.db", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery("SELECT COUNT(*), COUNT(DISTINCT CatName) FROM AllApps", null)) {
            c.moveToFirst();
            // 18 rows across 9 categories means two rows per category.
            assertEquals(18, c.getInt(0));
            assertEquals(9, c.getInt(1));
        } finally {
            db.close();
        }
        // The hand-off to login is checked after one more simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryQueryReturnsOnlyThatCategory() throws Exception {
        startSplash();
        java.util.Collection<? extends TestDeco> rows = new DatabaseAdapter(context).getAllRecordByCategory("Comedy");
        // Two rows are expected, and each must carry the category name and a non-empty video file.
        assertEquals(2, rows.size());
        for (TestDeco row : rows) {
            assertEquals("Comedy", row.getCatName());
            assertFalse(row.getVideoFile().isEmpty());
        }
    }

    private LoginActivity register(String name, String phone, String password, String code) {
        // Fills name, phone, password and referral code, presses register, and runs pending
        // main-thread work, then returns the screen for checks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.pass_word)).setText(password);
        ((EditText) login.findViewById(R.id.referal_code)).setText(code);
        login.findViewById(R.id.register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String next(Activity activity) {
        // Returns null when nothing was started, and each call consumes the intent it reads.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void validRegistrationStoresProfileAddsReferralBonusAndOpensHome() {
        // A six-character code is expected to add 500 coins, along with a toast.
        LoginActivity login = register("abcd", "9876543210", "12345678", "ABC123");
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("abcd", prefs.getString("user_name"));
        assertEquals("9876543210", prefs.getString("mobile_name"));
        assertEquals(500, prefs.getInt("reward_coins", 0));
        assertEquals("You get 500 coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortFieldsAreRejectedOnThatField() {
        String[][] cases = {
                {"abc", "9876543210", "12345678"},
                {"abcd", "987654321", "12345678"},
                {"abcd", "9876543210", "1234567"}};
        // Each case makes one field one character short (a 3-letter name, a 9-digit phone, a
        // 7-character password), and fields[i] is the view that must carry the error for case i.
        int[] fields = {R.id.user_name, R.id.phone_number, R.id.pass_word};
        for (int i = 0; i < cases.length; i++) {
            LoginActivity login = register(cases[i][0], cases[i][1], cases[i][2], "");
            assertNotNull(((EditText) login.findViewById(fields[i])).getError());
            assertNull(next(login));
        }
        // None of the rejected attempts may store a name or mark the user as logged in.
        assertEquals("", prefs.getString("user_name"));
        assertEquals(0, prefs.getInt("one_time_login", 0));
    }

    @Test
    public void referralBonusOnlyForSixCharacterCode() {
        for (String code : new String[]{"", "ABC12"}) {
            // The flag is cleared on each pass so the second registration goes through the form
            // rather than the returning-user path.
            prefs.putInt("one_time_login", 0);
            assertEquals(MainActivity.class.getName(), next(register("abcd", "9876543210", "12345678", code)));
        }
        assertEquals(0, prefs.getInt("reward_coins", 0));
    }

    @Test
    public void returningUserGoesStraightToHome() {
        // This flag alone is expected to make the login screen start home and finish at once.
        prefs.putInt("one_time_login", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }
}
