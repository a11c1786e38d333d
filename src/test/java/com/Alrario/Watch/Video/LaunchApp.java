/*
 * Runs the app's start under Robolectric. It resolves the launcher Intent, builds that activity
 * and advances the main looper by two seconds so the splash's delayed work runs. It then prints
 * the AllApps row count from OurApp.db, builds the screen the splash started from the captured
 * Intent, and prints that screen's view tree.
 */
package com.Alrario.Watch.Video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The app's start in its host: launches the manifest's launcher activity, lets the looper and the
 * clock run so the splash hands on, and prints the screen reached. Run by the README's start
 * command (mvn test -Dtest=LaunchApp); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        System.out.println("started " + activity.getLocalClassName());
        // Advances the clock as well as draining the queue, so work the splash posts with a delay
        // also runs and starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        SQLiteDatabase db = context.openOrCreateDatabase("OurApp.db", Context.MODE_PRIVATE, null);
        System.out.println("AllApps rows: " + DatabaseUtils.queryNumEntries(db, "AllApps"));
        db.close();
        Activity next = launch(shadowOf(activity).getNextStartedActivity());
        System.out.println("reached " + next.getLocalClassName());
        print(next.findViewById(android.R.id.content), "  ");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Class.forName on the component name lets launch build any activity an Intent names;
        // asSubclass throws if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Prints depth first. Each view shows its class, its resource entry name when it has an id,
     * and its quoted text if it is a TextView, indented two more spaces per level.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
