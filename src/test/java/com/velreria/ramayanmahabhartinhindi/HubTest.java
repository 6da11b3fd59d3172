/*
 * Robolectric tests that build MainActivity through its lifecycle and drive it by clicks. Instead
 * of letting Android launch each started screen, a test builds it from the intent the hub
 * recorded. The tests check the grid and list counts, that every kand and story opens its own text
 * and picture, and that the text size buttons work. The first test also draws the whole window
 * into a PNG. NATIVE graphics mode gives real drawing and bitmaps, so the PNG and the drawable
 * checks have pixels to work with.
 */
package com.velreria.ramayanmahabhartinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The hub and the two reading screens, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubTest {

    /** Starts the app as its launcher does and leaves a picture of the hub in target/hub.png. */
    @Test
    public void start() throws Exception {
        // setup() runs create, start, postCreate, resume and visible, so the grid and the list are
        // attached and laid out.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();

        GridView grid = hub.findViewById(R.id.gridview);
        ListView stories = hub.findViewById(R.id.mlistview2);
        // 7 is the length of MainActivity.titles; 12 is the number of stories the list must hold.
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals(12, stories.getAdapter().getCount());
        // A child count above zero shows the list was really laid out, not only given an adapter.
        assertTrue(stories.getChildCount() > 0);
        for (int id : new int[]{R.id.krishna, R.id.gangamaiya, R.id.mahabharatserial}) {
            assertTrue(hub.findViewById(id).isShown());
        }

        View screen = hub.getWindow().getDecorView();
        // The decor view has a size only because setup made the window visible. A width or height
        // of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target is resolved against the working directory of the test run and must already exist,
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/hub.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachKandOpensDetailWithItsTextPictureAndBanner() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = hub.findViewById(R.id.gridview);
        int[] texts = {R.string.balkand, R.string.ayodyakand, R.string.arnykand, R.string.kistikand,
                R.string.sunderkand, R.string.lankakand, R.string.utrakand};
        for (int i = 0; i < texts.length; i++) {
            // The grid's listener reads only the position, so MainActivity starts Detail for
            // titles[i].
            grid.performItemClick(grid.getChildAt(i), i, i);
            ActivityController<Detail> detail = open(hub, Detail.class);
            ImageView picture = detail.get().findViewById(R.id.imageview3);
            // texts lists the string resources in the same order as MainActivity.titles, so index
            // i pairs a kand with the text Detail must show for it.
            assertEquals(hub.getString(texts[i]), text(detail.get(), R.id.texxxxx));
            // getCreatedFromResId gives the resource the drawable came from, which must be the
            // same image entry the grid cell used.
            assertEquals(hub.image[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            LinearLayout banner = detail.get().findViewById(R.id.banner_containe1r);
            // Only the type of the banner's first child is checked, not any ad content.
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // Destroying each Detail before the next tap keeps only one alive at a time.
            detail.destroy();
        }
    }

    @Test
    public void eachStoryOpensDetail2WithItsOwnText() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView stories = hub.findViewById(R.id.mlistview2);
        for (int i = 0; i < 12; i++) {
            // Clicking with a null view checks that the story is picked by its position alone.
            stories.performItemClick(null, i, i);
            ActivityController<Detail2> detail2 = open(hub, Detail2.class);
            // Story i maps by name to part1 through part12. getIdentifier returns 0 when a name is
            // missing, and getString(0) then throws.
            int part = hub.getResources().getIdentifier("part" + (i + 1), "string", hub.getPackageName());
            assertEquals(hub.getString(part), text(detail2.get(), R.id.texxxxx4));
            // Only that some picture is set is checked, not which one.
            assertNotNull(((ImageView) detail2.get().findViewById(R.id.imageview4)).getDrawable());
            detail2.destroy();
        }
    }

    @Test
    public void sizeButtonsSetTwentyAndTwentyEightSpAndScroll() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((GridView) hub.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Both screens are built before any button is clicked. The hub has recorded two intents,
        // and open takes them in the order they were started.
        Activity detail = open(hub, Detail.class).get();
        ((ListView) hub.findViewById(R.id.mlistview2)).performItemClick(null, 0, 0);
        Activity detail2 = open(hub, Detail2.class).get();
        // scaledDensity turns sp into pixels. For example, with scaledDensity 2 the expected sizes
        // are 56 px and 40 px.
        float sp = hub.getResources().getDisplayMetrics().scaledDensity;

        // Each row holds a screen's enlarging button, its shrinking button and its text view, in
        // the order the loop uses them.
        int[][] screens = {{R.id.button1, R.id.button2, R.id.texxxxx}, {R.id.button3, R.id.button4, R.id.texxxxx4}};
        Activity[] activities = {detail, detail2};
        for (int s = 0; s < 2; s++) {
            TextView story = activities[s].findViewById(screens[s][2]);
            activities[s].findViewById(screens[s][0]).performClick();
            // The 0.01 px tolerance absorbs float rounding in the sp-to-px product.
            assertEquals(28 * sp, story.getTextSize(), 0.01);
            // The larger size must also leave the text scrollable.
            assertTrue(story.getMovementMethod() instanceof ScrollingMovementMethod);
            activities[s].findViewById(screens[s][1]).performClick();
            assertEquals(20 * sp, story.getTextSize(), 0.01);
        }
    }

    /** Builds the screen that the hub has just started, from the intent it started it with. */
    private static <T extends Activity> ActivityController<T> open(MainActivity hub, Class<T> screen) {
        // getNextStartedActivity removes and returns the oldest started intent not yet taken, so
        // successive calls move through the screens in start order. If none is left, it is null
        // and getComponent throws.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the screen the same extras it would get from the
        // hub.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
