/*
 * Opens the video menu once and clicks each of its twelve category buttons in turn. Each click
 * must start the activity paired with that button in the table, and the menu itself must stay
 * open.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.Alrario.Watch.Video.Activity.VideoMainActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: each video category button opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoMenuTest {

    @Test
    public void everyButtonOpensItsScreen() {
        VideoMainActivity menu = Robolectric.buildActivity(VideoMainActivity.class).setup().get();
        Object[][] buttons = {
                {R.id.home_video, HindiVideoActivity.class}, {R.id.Category_video, EnglishVideoActivity.class},
                {R.id.popular_video, AnkitaVideoActivity.class}, {R.id.Ashwa_video, AshwaVideoActivity.class},
                {R.id.Comedy_video, ComedyVideoActivity.class}, {R.id.Duet_video, DuetVideoActivity.class},
                {R.id.Jannat_video, JannatVideoActivity.class}, {R.id.Kavya_video, KavyaVideoActivity.class},
                {R.id.Komi_video, KomiVideoActivity.class}, {R.id.Monika_video, MonikaVideoActivity.class},
                {R.id.Pooja_video, PoojaVideoActivity.class}, {R.id.Downlod_video, DownloadActivity.class}};
        for (Object[] button : buttons) {
            // Draining the main looper first runs anything the previous click posted.
            shadowOf(Looper.getMainLooper()).idle();
            menu.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity takes the oldest unread started intent, so each pass sees the
            // intent from its own button.
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(((Class<?>) button[1]).getName(), opened.getComponent().getClassName());
        }
        assertFalse(menu.isFinishing());
    }
}
