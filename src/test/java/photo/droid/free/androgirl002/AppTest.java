/*
 * Robolectric tests that launch the main activity and start Grid and WebPage with the intents its
 * menu records. They then feed Grid's result back into the main activity. m_lock24_flag is static,
 * and one test changes it; the next launch() recreates the activity, whose onCreate reparses the
 * flag from resources.
 */
package photo.droid.free.androgirl002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ImageViewTest main;

    @Before
    public void launch() {
        // setup() runs onCreate, so the static settings are filled before each test.
        main = Robolectric.buildActivity(ImageViewTest.class).setup().get();
    }

    /** Picks item n of the main screen's menu; returns the intent that it started. */
    private Intent menu(int n) {
        // RoboMenu keeps items in the order they were added, so index 0 is Grid and index 1 is
        // Web.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(n));
        // Returns the intent recorded by startActivity or startActivityForResult.
        return shadowOf(main).getNextStartedActivity();
    }

    private GridView grid() {
        // Grid is built with the menu's own intent, so grid.getIntent() can later match the
        // pending result in receiveResult.
        return Robolectric.buildActivity(Grid.class, menu(0)).setup().get().findViewById(R.id.myGrid);
    }

    private static int shown(ImageView view) {
        // Gives the resource ID the drawable was loaded from, so tests can compare it against
        // R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchReadsSettingsAndShowsLogo() {
        assertEquals(5, ImageViewTest.m_max_count);
        assertEquals(3, ImageViewTest.m_max_lock_count);
        assertEquals(1, ImageViewTest.m_lock24_flag);
        assertEquals(R.drawable.logo, shown(main.findViewById(R.id.ImageView01)));
    }

    @Test
    public void gridShowsLockedOrAllThumbnails() {
        int[] thumbnails = { R.drawable.i01_s, R.drawable.i02_s, R.drawable.i03_s, R.drawable.i04_s, R.drawable.i05_s };
        // The first pass keeps the flag at 1 from resources and expects 3 thumbnails; the second
        // sets it to 0 and expects all 5.
        for (int count : new int[] { 3, 5 }) {
            if (count == 5) {
                // The flag must change before grid() builds the new Grid, which reads it at
                // creation.
                ImageViewTest.m_lock24_flag = 0;
            }
            GridView gridView = grid();
            assertEquals(count, gridView.getCount());
            for (int i = 0; i < count; i++) {
                assertEquals(thumbnails[i], shown((ImageView) gridView.getAdapter().getView(i, null, gridView)));
            }
        }
        // Grid's onResume reached the SoftGuideManager stand-in
        assertTrue(ShadowLog.getLogsForTag("is01fullscreen").isEmpty());
        assertEquals("setFullScreenMode true", ShadowLog.getLogsForTag("SoftGuideManager").get(0).msg);
    }

    @Test
    public void pickHandsBackIdAndMainShowsPhoto() {
        int[] photos = { R.drawable.i01, R.drawable.i02, R.drawable.i03 };
        // -1 stands for a back press, so photos[max(-1, 0)] expects i01 to remain from the
        // position 0 pass.
        for (int position : new int[] { 2, 0, -1 }) {
            GridView gridView = grid();
            Activity grid = (Activity) gridView.getContext();
            ShadowActivity shadow = shadowOf(grid);
            // Clearing the logs makes get(0) below this click's tracker entry.
            ShadowLog.clear();
            if (position < 0) {
                grid.onBackPressed();
            } else {
                gridView.performItemClick(gridView.getChildAt(position), position, gridView.getItemIdAtPosition(position));
                assertEquals(Activity.RESULT_OK, shadow.getResultCode());
                assertEquals(position, shadow.getResultIntent().getIntExtra("ID", -1));
                assertEquals("trackPageView /onItemClick/" + position, ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg);
            }
            assertTrue(grid.isFinishing());
            // Delivers Grid's result code and intent to the main activity's onActivityResult.
            shadowOf(main).receiveResult(grid.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            // a cancel leaves the last photo shown
            assertEquals(photos[Math.max(position, 0)], shown(main.findViewById(R.id.ImageView01)));
        }
    }

    @Test
    public void menuOpensWebPageWhichViewsTheSite() {
        // setup() makes WebPage start an ACTION_VIEW intent for a result, which is read back here.
        WebPage web = Robolectric.buildActivity(WebPage.class, menu(1)).setup().get();
        Intent view = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://photo-site.example/", view.getDataString());
    }
}
