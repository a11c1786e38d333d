/*
 * Runs a stub video site as a separate Java process on a free port and sets the http.proxyPort
 * system property to that port, which the tests rely on to route the Hindi and English screens'
 * requests to the stub. Those tests wait for the list adapter, or for the loading dialog to close,
 * then check the item count, the two columns and the player intent from the second item. A 404
 * server and an unused port cover failure. The local test inserts two rows per category into the
 * app database and checks each grid, its player intent and back navigation.
 */
package com.Alrario.Watch.Video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Alrario.Watch.Video.Activity.VideoMainActivity;
import com.Alrario.Watch.Video.Add_Utils.DatabaseAdapter;
import com.Alrario.Watch.Video.VideoFullScreen.Act.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** Jobs 14 and 15: the Hindi/English lists from the video site and the nine local category grids. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    private static final String SITE = "http://www.videos.example/app/";
    /**
     * Saved when the class loads so each test's change can be undone in restoreProxy.
     */
    private static final String PROXY_PORT = System.getProperty("http.proxyPort");
    private static Process site;
    private static String sitePort;

    @BeforeClass
    public static void startSite() throws Exception {
        sitePort = String.valueOf(freePort());
        site = new ProcessBuilder("java", "stubs/videosite/VideoSite.java", sitePort).redirectErrorStream(true).start();
        // readLine blocks until the stub prints a line, which is taken as the signal that it is
        // ready; redirectErrorStream merges its errors into that same stream.
        new BufferedReader(new InputStreamReader(site.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopSite() {
        site.destroy();
    }

    @After
    public void restoreProxy() {
        // clearProperty is needed when nothing was set, because System.setProperty rejects a null
        // value.
        if (PROXY_PORT == null) System.clearProperty("http.proxyPort");
        else System.setProperty("http.proxyPort", PROXY_PORT);
    }

    @Test
    public void siteListsShowInTwoColumnsAndTapOpensPlayer() throws Exception {
        System.setProperty("http.proxyPort", sitePort);
        // Each case pairs the language with its URL-encoded clip folder, where %20 is a space.
        String[][] cases = {{"Hindi", "Hindi%20Video"}, {"English", "English%20Video"}};
        for (String[] c : cases) {
            Class<? extends Activity> type = c[0].equals("Hindi") ? HindiVideoActivity.class : EnglishVideoActivity.class;
            Activity activity = Robolectric.buildActivity(type).setup().get();
            RecyclerView grid = activity.findViewById(R.id.loveR);
            // Polls up to 200 times at 50 ms, about ten seconds in all, draining the main looper
            // each time so the posted network result can set the adapter.
            for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(3, grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // The loading dialog must already be dismissed once the list is shown.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            layout(grid).getChildAt(1).performClick();
            Intent player = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            // Index 1 is the second clip, so its file is 2.mp4 and its title ends in Clip 2.
            assertEquals(SITE + "Video%20Category/" + c[1] + "/2.mp4", player.getStringExtra("Video"));
            assertEquals(c[0] + " Clip 2", player.getStringExtra("Title"));
        }
    }

    @Test
    public void siteFailureOrMissingListDismissesDialogAndSaysNetworkFail() throws Exception {
        HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 sends the 404 with no body.
        notFound.createContext("/", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        notFound.start();
        // One port answers every path with 404; the other was free a moment ago with nothing
        // bound, so connecting to it is expected to fail.
        String[] ports = {String.valueOf(notFound.getAddress().getPort()), String.valueOf(freePort())};
        try {
            for (Class<? extends Activity> type : java.util.List.of(HindiVideoActivity.class, EnglishVideoActivity.class)) {
                for (String port : ports) {
                    System.setProperty("http.proxyPort", port);
                    // Resetting here means the toast checked below belongs to this screen.
                    ShadowToast.reset();
                    Activity activity = Robolectric.buildActivity(type).setup().get();
                    for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                        Thread.sleep(50);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    assertFalse(ShadowDialog.getLatestDialog().isShowing());
                    // A failed load must leave no adapter on the grid.
                    assertNull(((RecyclerView) activity.findViewById(R.id.loveR)).getAdapter());
                    assertEquals("NETWORK FAIL", ShadowToast.getTextOfLatestToast());
                }
            }
        } finally {
            notFound.stop(0);
        }
    }

    @Test
    public void localCategoriesShowTheirRowsAndTapOpensPlayer() {
        Context context = RuntimeEnvironment.getApplication();
        // Called first so the AllApps table is present before rows are inserted into it directly.
        new DatabaseAdapter(context).createDatabase();
        Object[][] screens = {{AnkitaVideoActivity.class, "Ankita_Dave"}, {AshwaVideoActivity.class, "Ashwarya_Mishra"},
                {ComedyVideoActivity.class, "Comedy"}, {DuetVideoActivity.class, "Duet_Video"},
                {JannatVideoActivity.class, "jannat_jubair"}, {KavyaVideoActivity.class, "Alpha_Creator"},
                {KomiVideoActivity.class, "Beta_Creator"}, {MonikaVideoActivity.class, "Gamma_Creator"},
                {PoojaVideoActivity.class, "Delta_Creator"}};
        SQLiteDatabase db = context.openOrCreateDatabase(DatabaseAdapter.DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (Object[] s : screens) {
            for (int n = 1; n <= 2; n++) {
                // Each category gets items 1 and 2, with matching .png preview and .mp4 file
                // names.
                String base = SITE + "Local/" + s[1] + "/" + n;
                db.execSQL("INSERT INTO AllApps(CatName, previewImage, VideoFile) VALUES (?,?,?)", new Object[]{s[1], base + ".png", base + ".mp4"});
            }
        }
        db.close();
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            RecyclerView grid = activity.findViewById(R.id.ankitaRecyclerView);
            // The category name serves as the failure message, so it names the screen that broke.
            assertEquals(s[1].toString(), 2, grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            layout(grid).getChildAt(1).performClick();
            Intent player = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(SITE + "Local/" + s[1] + "/2.mp4", player.getStringExtra("Video"));
            assertEquals(s[1], player.getStringExtra("Title"));
            // Back from a category screen is expected to start the video menu and finish itself.
            activity.onBackPressed();
            assertEquals(VideoMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Without a measure and layout pass a RecyclerView has no child views, so getChildAt would
     * find nothing to click.
     */
    private static RecyclerView layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static int freePort() throws Exception {
        // Port 0 asks the OS for any free port; the socket is closed on return so the stub can
        // bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
