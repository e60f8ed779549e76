/*
 * Robolectric tests that look up the activities by name under each package from packages() and
 * check the screens, the extras passed between them, and when the interstitial lets a screen
 * start. The InterstitialAd in use loads at once and, on show(), posts its close to the main
 * looper, so idling that looper is what delivers the close. Expected titles and counts rest on the
 * guide.json asset.
 */
package com.fifa15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.jalrolix.fifa15.R;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/** Runs each job through the real activities of both copies of the app. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GuideAppTest {
    /**
     * The name pattern puts the package into each test's name; the constructor receives it as pkg.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> packages() {
        return Arrays.asList(new Object[][] {{"com.jalrolix.fifa15"}, {"com.valvatec.fifa15"}});
    }

    private final String pkg;

    public GuideAppTest(String pkg) {
        this.pkg = pkg;
    }

    @Test
    public void mainScreenListsTopics() throws Exception {
        RecyclerView list = start("MainActivity", null).findViewById(R.id.main_list);
        // Counts come from the adapter, but getChildAt reads only rows the RecyclerView has laid
        // out as children.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Skill Moves", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void topicOpensItsEntries() throws Exception {
        // Row 1 is a topic, so its Intent carries pos 1; tapAndClose is needed because the first
        // tap after start meets a loaded ad and nothing starts until the close arrives.
        Intent intent = tapAndClose(start("MainActivity", null), R.id.main_list, 1);
        assertEquals(pkg + ".DetailActivity", intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        Activity detail = start("DetailActivity", intent);
        assertEquals("Free Kicks", detail.getTitle().toString());
        RecyclerView list = detail.findViewById(R.id.detail_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Driven Shot", ((TextView) list.getChildAt(1)).getText().toString());
        // Topic screens hide the text area; entryShowsItsText checks the opposite for an entry.
        assertEquals(View.GONE, detail.findViewById(R.id.scrollView_parent).getVisibility());
    }

    @Test
    public void entryShowsItsText() throws Exception {
        Activity topic = start("DetailActivity", tapAndClose(start("MainActivity", null), R.id.main_list, 2));
        // The second tap meets the ad reloaded after the first close, so it also needs the looper
        // idled.
        Intent intent = tapAndClose(topic, R.id.detail_list, 0);
        // An entry has text, so the adapter sends data instead of pos.
        assertFalse(intent.hasExtra("pos"));
        Activity entry = start("DetailActivity", intent);
        assertEquals("Scouting", entry.getTitle().toString());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.scrollView_parent).getVisibility());
        assertTrue(((TextView) entry.findViewById(R.id.guide_data)).getText().toString()
                .startsWith("Scout young players early"));
    }

    @Test
    public void loadedAdDelaysTheScreenUntilClosedAndNoAdStartsItAtOnce() throws Exception {
        Activity main = start("MainActivity", null);
        RecyclerView list = main.findViewById(R.id.main_list);
        // Row 0 meets a loaded ad: show() clears it and posts the close, so nothing has started
        // yet.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(ad().isLoaded());
        // With no ad loaded, row 1 starts Free Kicks at once, ahead of the held Skill Moves.
        list.getChildAt(1).performClick();
        assertEquals("Free Kicks", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        // Delivering the close starts the held Intent and loads a new ad; getNextStartedActivity
        // removes what it returns, so this call yields Skill Moves.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Skill Moves", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        assertTrue(ad().isLoaded());
    }

    @Test
    public void backShowsTheAdClosesTheScreenAndReloads() throws Exception {
        Activity detail = start("DetailActivity", tapAndClose(start("MainActivity", null), R.id.main_list, 0));
        // Back finishes the screen at once without waiting for the close, while the loaded ad has
        // been used up.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertFalse(ad().isLoaded());
        // Idling delivers the close, after which a fresh ad is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad().isLoaded());
    }

    @Test
    public void unreadableJsonLeavesRootNull() throws Exception {
        Class<?> jsonManager = Class.forName(pkg + ".JsonManager");
        Object manager = jsonManager.getConstructor(InputStream.class)
                .newInstance(new ByteArrayInputStream("{\"dict\":".getBytes("UTF-8")));
        assertNull(field(jsonManager, "root").get(manager));
    }

    private Activity start(String name, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(pkg + "." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs anything posted during setup before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a row, lets the interstitial report its close, and returns the screen it started. */
    private Intent tapAndClose(Activity activity, int listId, int row) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).performClick();
        // Delivers the close that a loaded ad posts on show(); without it no Intent would have
        // been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private InterstitialAd ad() throws Exception {
        // ad is static, so the field is read with a null target.
        return (InterstitialAd) field(Class.forName(pkg + ".AdManager"), "ad").get(null);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones;
        // setAccessible lets private fields be read.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
