/*
 * Robolectric tests of the launch screen. One checks the capsule background painted behind the
 * game name. One starts the stub HTTPS server and waits for the fetched details to appear. One
 * runs the fetch and result tasks directly on failure cases and expects both text views to stay
 * empty.
 */
package com.palmplay.singlepackage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.oem.a_zqjl_3152091_game.R;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.tasks.FetchGameDetailsTask;
import app.main.tasks.GameDetailsResultTask;
import server.GameDetailsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchPaintsTheGameNameAsACapsule() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast assumes the background task has already run during setup(), since the test
        // idles nothing before reading it.
        GradientDrawable capsule = (GradientDrawable) activity.findViewById(R.id.game_name).getBackground();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, capsule.getOrientation());
        assertArrayEquals(new int[]{activity.getColor(R.color.start_color), activity.getColor(R.color.end_color)},
                capsule.getColors());
        assertEquals(22f, capsule.getCornerRadius(), 0f);
    }

    @Test
    public void launchShowsTheDetailsThatTheServerHolds() throws Exception {
        HttpsServer server = GameDetailsServer.start();
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each pass sleeps 100 ms for the worker thread, then idles the main looper so
            // anything posted to it runs. The loop ends once the description is filled or after
            // 100 passes, about 10 seconds.
            for (int i = 0; i < 100 && text(R.id.game_description).isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Star Harbour", text(R.id.game_name));
            assertEquals("Dock ships and trade among the stars.", text(R.id.game_description));
        } finally {
            // stop(0) closes the server at once; it sits in finally so port 443 is freed even when
            // an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aServerThatIsDownOrABodyThatIsNotJsonLeavesTheScreenAsItWas() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No server is started in this test, so the fetch has nothing to reach. It runs on the
        // test thread here rather than on a new one.
        new FetchGameDetailsTask(activity).run();
        // "<html>" is not JSON, so parsing throws before either view is set.
        new GameDetailsResultTask(activity, new StringBuilder("<html>")).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.game_name) + text(R.id.game_description));
    }
}
