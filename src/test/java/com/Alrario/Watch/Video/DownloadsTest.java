/*
 * Robolectric tests of DownloadActivity. Each test writes zero-filled files into the folder the
 * screen reads, builds the activity, then checks the no-video image, the GridView count and the
 * Intent each cell's play and share buttons start. Before every test the storage is reset and
 * CommonUtilities.IMAGEALLARY is emptied, so no test starts with entries from an earlier one.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.Alrario.Watch.Video.Add_Utils.CommonUtilities;
import com.Alrario.Watch.Video.VideoFullScreen.Act.CreationFullPlayActivity;
import com.Alrario.Watch.Video.VideoFullScreen.Act.DownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Job 17: the downloads screen lists saved videos, plays one full screen and shares it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Application used to grant permissions and to build FileProvider URIs.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder the download screen reads, under the external storage root; every expected path is
     * built from it.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Watch Video Status");

    /**
     * Writes size zero bytes under name and returns the file. mkdirs runs first because fresh
     * storage has no folder, and the size decides whether the screen lists the file.
     */
    private File save(String name, int size) throws Exception {
        folder.mkdirs();
        return Files.write(new File(folder, name).toPath(), new byte[size]).toFile();
    }

    @Before
    public void newStorage() {
        Screens.newStorage();
        CommonUtilities.IMAGEALLARY.clear();
    }

    /**
     * Content URI for a path under the app's provider authority; a share is correct only if its
     * EXTRA_STREAM equals this URI.
     */
    private Uri shared(String path) {
        return FileProvider.getUriForFile(app, "com.Alrario.Watch.Video.provider", new File(path));
    }

    /**
     * Measures and lays out the grid at 1080 by 600 pixels so it creates child views; before a
     * layout getChildAt has no children to return.
     */
    private static void lay(GridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 600);
    }

    @Test
    public void savedVideosListNewestNameFirstPlayFullScreenAndShare() throws Exception {
        // Only a.mp4 and c.mp4 pass: b.mp4 is just 1024 bytes and d.txt is not an mp4. The
        // expected count of 2 therefore checks both the size floor and the extension filter.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File older = save("a.mp4", 2048);
        File newer = save("c.mp4", 2048);
        save("b.mp4", 1024);
        save("d.txt", 2048);
        Activity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.novideoimage).getVisibility());
        GridView grid = activity.findViewById(R.id.photosGridView);
        assertEquals(2, grid.getAdapter().getCount());
        lay(grid);

        // Names sort in descending order, so child 0 holds c.mp4 and child 1 holds a.mp4.
        grid.getChildAt(1).findViewById(R.id.imgIcon).performClick();
        assertEquals(older.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("video"));
        grid.getChildAt(0).findViewById(R.id.imgIcon).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreationFullPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getPath(), play.getStringExtra("video"));
        // Builds the player from the captured Intent to check that it plays the same "video" extra
        // and attaches a media controller to its VideoView.
        Activity player = Robolectric.buildActivity(CreationFullPlayActivity.class, play).setup().get();
        assertEquals(newer.getPath(), shadowOf((VideoView) player.findViewById(R.id.fullplayvideo)).getVideoPath());
        assertNotNull(ReflectionHelpers.getField(player.findViewById(R.id.fullplayvideo), "mMediaController"));

        // The share goes through a chooser that wraps an ACTION_SEND with the provider URI of
        // c.mp4.
        grid.getChildAt(0).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shared(newer.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void afterScrollingEveryCellPlaysAndSharesItsOwnFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Ten files, Clip0 to Clip9, are more than fit in 600 pixels, so the grid has to recycle
        // its cells.
        for (int i = 0; i < 10; i++) {
            save("Clip" + i + ".mp4", 2048);
        }
        Activity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.photosGridView);
        lay(grid);
        assertTrue(grid.getChildCount() < 10);
        // setSelection(9) followed by a second layout scrolls to the end, which makes 9 the last
        // visible position.
        grid.setSelection(9);
        lay(grid);
        assertEquals(9, grid.getLastVisiblePosition());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Position p holds Clip(9 - p), and child i sits at position first + i. For example,
            // if the first visible position is 6, child 0 expects Clip3. A recycled cell that
            // still used the file of its old position would fail here.
            String file = new File(folder, "Clip" + (9 - grid.getFirstVisiblePosition() - i) + ".mp4").getPath();
            grid.getChildAt(i).findViewById(R.id.imgIcon).performClick();
            assertEquals(file, shadowOf(activity).getNextStartedActivity().getStringExtra("video"));
            grid.getChildAt(i).findViewById(R.id.imgShare).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(shared(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void grantingTheAskedPermissionShowsTheVideosAndADenialIsNotAskedAgainInALoop() throws Exception {
        // No permission is granted yet, so the screen shows the no-video image and asks for
        // permission.
        save("a.mp4", 2048);
        Activity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novideoimage).getVisibility());
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // A denial must not start another request: the last request is still the very same object.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(ask, shadowOf(activity).getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permission is granted and the result reports it, the grid appears with the one
        // saved file.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, activity.findViewById(R.id.novideoimage).getVisibility());
        GridView grid = activity.findViewById(R.id.photosGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void noSavedVideoShowsTheNoVideoImage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A 100-byte mp4 is below the size floor, so nothing is listed and the grid stays hidden.
        save("small.mp4", 100);
        Activity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novideoimage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.photosGridView).getVisibility());
    }
}
