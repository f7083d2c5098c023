/*
 * Drives MainActivity through Robolectric and checks what it does: the toolbar title, the banner,
 * a two-column grid of nine image tiles, the intent each tapped tile starts, how a store link in a
 * new intent is opened, the exit dialog on back, and how often the interstitial load is retried
 * against the stub that never fills. Each test builds its activity from the controller field,
 * which is new for every test instance. Tiles are brought on screen with showTile before they are
 * read or tapped.
 */
package online.brasavik.indiangasbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected background drawable of each tile, in adapter order, so index i must match tile i.
     */
    private static final int[] IMAGES = {R.drawable.book, R.drawable.register, R.drawable.subsidy,
            R.drawable.declare, R.drawable.joinpahal, R.drawable.check, R.drawable.buy,
            R.drawable.ujjwala, R.drawable.give};
    /**
     * Expected TITLE extra for the tile at each adapter position, in the same order as IMAGES.
     */
    private static final String[] TITLES = {"Book Your Cylinder", "Register For new Connection",
            "Give Up Subsidy", "Income for Availing LPG Subsidy", "Join PAHAL", "Check PAHAL",
            "Free Trade LPG - 5 kg LPG cylinders", "Ujjwala Beneficiary", "Feed Back"};

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Test
    public void homeScreenShowsNineTilesAndBannerThenPausesResumesAndEnds() {
        MainActivity activity = controller.setup().get();
        assertEquals("Indane Gas Booking", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(activity.findViewById(R.id.adViews) instanceof AdView);
        RecyclerView recyclerView = activity.findViewById(R.id.home_recycle);
        assertEquals(2, ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(9, recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < IMAGES.length; i++) {
            // The tile's background must have been created from the resource at the same index, so
            // reordering either array breaks this loop.
            assertEquals(IMAGES[i], shadowOf(showTile(recyclerView, i).getBackground()).getCreatedFromResId());
        }
        // Runs the remaining lifecycle steps, including a second pause after resume, and checks
        // only that the activity ends destroyed.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void failedInterstitialLoadsAreRetriedUntilTheCountReachesFour() {
        // count is static and outlives any activity, so it is reset first; a value left by an
        // earlier test would otherwise change the result.
        MainActivity.count = 0;
        controller.setup();
        // Each stub load posts its failure to the main looper, so idling runs every failure and
        // any load it starts again, until no more are posted; the retries must stop at 4.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, MainActivity.count);
    }

    @Test
    public void tapOnEachTileOpensItsPageWithItsTitle() {
        MainActivity activity = controller.setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.home_recycle);
        for (int i = 0; i < TITLES.length; i++) {
            View tile = showTile(recyclerView, i);
            // The tap point is the tile's centre in RecyclerView coordinates; for example, a tile
            // at left 0 and width 540 gives x = 270.
            float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            // Down and up share one timestamp and one point, so the GestureDetector sees a press
            // with no movement and no delay, which counts as a single tap.
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Gas_Web_View.class.getName(), started.getComponent().getClassName());
            assertEquals(activity.arrayList.get(i).getUrl(), started.getStringExtra("LINK"));
            assertEquals(TITLES[i], started.getStringExtra("TITLE"));
        }
    }

    @Test
    public void storeLinkOpensMarketOrFallsBackToTheWebStore() {
        MainActivity activity = controller.setup().get();
        // With activity checking off, the market intent starts without needing a handler, and its
        // id comes from the link extra.
        controller.newIntent(new Intent().putExtra("link", "a.b"));
        assertEquals(Uri.parse("market://details?id=a.b"), shadowOf(activity).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=a.b");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser only for the web store URL, then turns on activity checking so an
        // intent with no handler fails to start; the market intent now fails, and MainActivity
        // must fall back to the web URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        controller.newIntent(new Intent().putExtra("link", "a.b"));
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        // An intent without the link extra must start nothing.
        controller.newIntent(new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExitAndOnlyYesFinishes() {
        MainActivity activity = controller.setup().get();
        pressBack(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit...", shadowOf(dialog).getTitle());
        assertEquals("Are you sure you want to exit ?", shadowOf(dialog).getMessage());
        // Idling the looper after the click lets the dismissal run before the test checks that the
        // dialog is hidden and the activity is still running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        // A second back press opens a new dialog, so the latest one is fetched again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(MainActivity activity) {
        // Both down and up are sent because Activity calls onBackPressed on the release of a
        // tracked back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static View showTile(RecyclerView recyclerView, int position) {
        // Scrolling and then idling lets a layout pass bind the item; otherwise findViewByPosition
        // gives null for positions that are not on screen.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }
}
