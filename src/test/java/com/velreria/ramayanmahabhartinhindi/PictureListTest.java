/*
 * Robolectric tests of the three picture lists over a known database. Before each test, a JSON
 * file holding the same three records under every node is written and its path put in the
 * firebase.database system property; the property is cleared after the test. Each test starts the
 * hub, taps a button, builds the started screen from its intent, and reads its rows as laid out,
 * top to bottom. Search, the sort dialog, row taps and Picasso's background loads all finish later
 * on the main looper, so the helpers idle it before checking.
 */
package com.velreria.ramayanmahabhartinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The three picture lists, their search and sort, and the picture screen, reached from the hub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureListTest {
    /**
     * Android resource URIs of drawables in the app's own package, so pictures load without any
     * network.
     */
    private static final String PICTURE = "android.resource://com.velreria.ramayanmahabhartinhindi/drawable/";

    private static final int[] BUTTONS = {R.id.krishna, R.id.gangamaiya, R.id.mahabharatserial};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Each node holds the same three records, under keys in the order a, b, c. */
    @Before
    public void writeRecords() throws Exception {
        // Keys -a, -b and -c sort in that order, which makes Arjun the oldest record and Abhimanyu
        // the newest. Two titles start with "A" and one with "B", which the search tests rely on.
        String node = "{\"-a\": {\"title\": \"Arjun\", \"title2\": \"one\", \"image\": \"" + PICTURE + "oneb\"},"
                + " \"-b\": {\"title\": \"Bhim\", \"title2\": \"two\", \"image\": \"" + PICTURE + "guru\"},"
                + " \"-c\": {\"title\": \"Abhimanyu\", \"title2\": \"three\", \"image\": \"" + PICTURE + "chakra\"}}";
        File file = folder.newFile("database.json");
        // The node names must match the ones the list screens ask for. Each node holds the same
        // records, so one expectation serves all three buttons.
        Files.write(file.toPath(), ("{\"Krishna\": " + node + ", \"Ganga\": " + node + ", \"Mahabharat\": " + node + "}")
                .getBytes(StandardCharsets.UTF_8));
        // Set before any screen is built, since the records are read from this file when a list
        // loads them.
        System.setProperty("firebase.database", file.getPath());
    }

    @After
    public void forgetRecords() {
        // Cleared so later tests fall back to the default database file.
        System.clearProperty("firebase.database");
    }

    @Test
    public void hubButtonsOpenListsOfTheirRecords() {
        int[][] screens = {{R.id.krishna, R.id.prkrishna}, {R.id.gangamaiya, R.id.praladinggg},
                {R.id.mahabharatserial, R.id.praladinmmmmm}};
        for (int[] screen : screens) {
            Activity list = fromHub(screen[0]);
            // A fresh list is newest first: keys c, b and a give Abhimanyu, Bhim and Arjun.
            assertEquals(Arrays.asList("Abhimanyu", "Bhim", "Arjun"), titles(list));
            View row = rows(list).get(0);
            assertEquals("three", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
            // A BitmapDrawable means Picasso has finished; picture waits for it.
            assertTrue(picture(row) instanceof BitmapDrawable);
            // The view screen[1] must be GONE once the rows are shown.
            assertEquals(View.GONE, list.findViewById(screen[1]).getVisibility());
        }
    }

    @Test
    public void searchShowsTitlesStartingWithTheTextOrNoneAndClearingShowsAll() {
        for (int button : BUTTONS) {
            Activity list = fromHub(button);
            search(list, "A");
            // Only the titles starting with "A" remain: Arjun (key a) before Abhimanyu (key c),
            // and Bhim is dropped.
            assertEquals(Arrays.asList("Arjun", "Abhimanyu"), titles(list));
            search(list, "Z");
            // No title starts with "Z", so no row may be shown.
            assertTrue(titles(list).isEmpty());
            search(list, "");
            // An empty query brings all three back, expected in key order b, a, c.
            assertEquals(Arrays.asList("Bhim", "Arjun", "Abhimanyu"), titles(list));
        }
    }

    @Test
    public void sortChoiceOrdersEveryListAndIsKept() {
        List<String> oldest = Arrays.asList("Arjun", "Bhim", "Abhimanyu");
        List<String> newest = Arrays.asList("Abhimanyu", "Bhim", "Arjun");
        // Choosing Oldest recreates the list in key order a, b, c. The two lists opened afterwards
        // must start in that order too, so the choice outlives the screen it was made on.
        assertEquals(oldest, titles(sortBy(fromHub(R.id.krishna), "Oldest")));
        assertEquals(oldest, titles(fromHub(R.id.gangamaiya)));
        assertEquals(oldest, titles(fromHub(R.id.mahabharatserial)));

        // Newest reverses the order to c, b, a and again carries over to a newly opened list.
        assertEquals(newest, titles(sortBy(fromHub(R.id.mahabharatserial), "Newest")));
        assertEquals(newest, titles(fromHub(R.id.krishna)));
    }

    @Test
    public void tappingARowOpensItsPictureScreenInTheFullListAndInSearchResults() {
        for (int button : BUTTONS) {
            Activity list = fromHub(button);
            firstRowOpensItsPicture(list, "Abhimanyu");
            // After filtering to "Bh", the first row is Bhim. A tap must open the record shown,
            // not the one at that position in the full list.
            search(list, "Bh");
            firstRowOpensItsPicture(list, "Bhim");
        }
    }

    private static void firstRowOpensItsPicture(Activity list, String title) {
        View row = rows(list).get(0);
        // The row's bitmap is taken before the tap, so sameAs can compare it pixel for pixel with
        // the one the picture screen shows.
        Bitmap shown = ((BitmapDrawable) picture(row)).getBitmap();
        row.performClick();
        Activity sett = openNext(list);
        assertEquals(title, ((TextView) sett.findViewById(R.id.settitle)).getText().toString());
        ImageView image = sett.findViewById(R.id.setimage);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(shown));
    }

    private static void search(Activity list, String text) {
        // With submit false only the query text changes. Idling runs whatever work that change
        // queued on the main looper.
        findSearchView(list.getWindow().getDecorView()).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk of the view tree for the first SearchView, which also reaches one inside
     * the action bar. It returns null when there is none, and search then throws.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        // The ViewGroup check sits in the loop condition, so a plain view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the item from the menu's Sort dialog, and returns the screen that it recreates. */
    private static Activity sortBy(Activity list, String choice) {
        // The activities resumed before the choice are recorded, so the recreated screen can be
        // told apart as the one not among them.
        List<Activity> before = new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED));
        shadowOf(list).clickMenuItem(R.id.action_short);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's items are expected as Newest then Oldest, so Oldest is index 1.
        int item = Arrays.asList("Newest", "Oldest").indexOf(choice);
        assertEquals(choice, dialog.getListView().getItemAtPosition(item));
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        // The lifecycle registry follows the stages Robolectric moves activities through, so the
        // recreated screen shows up as resumed.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (!before.contains(activity)) {
                return activity;
            }
        }
        throw new AssertionError("the screen was not recreated");
    }

    /** Starts the hub, taps a button and opens the screen it starts. */
    private static Activity fromHub(int button) {
        // Each call builds a fresh hub, so screens from earlier calls stay alive but are no longer
        // used.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.findViewById(button).performClick();
        return openNext(hub);
    }

    private static Activity openNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so one helper serves both hub buttons and
        // row taps. Idling afterwards lets the list fill and lay out its rows.
        Activity next = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> classOf(Intent intent) {
        try {
            // A class named in the intent but absent from the classpath fails the test, with no
            // checked exception to declare.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int recyclerOf(Activity list) {
        // Any screen that is neither Krishna nor Gangamaiya is taken to be the Mahabharatserial
        // list.
        return list instanceof Krishna ? R.id.rekrishna : list instanceof Gangamaiya ? R.id.realadinggg : R.id.realadinmmmmm;
    }

    /** The rows as shown, top to bottom. */
    private static List<View> rows(Activity list) {
        RecyclerView recycler = list.findViewById(recyclerOf(list));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        // Sorting by top edge gives the order as seen on screen, whatever order the children are
        // held in.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        return titles;
    }

    /** The row's picture once Picasso has loaded it on its own thread. */
    private static Object picture(View row) {
        ImageView image = row.findViewById(R.id.imageView);
        // At most 100 rounds of 50 ms, which is 5 s of looper time. If the load never completes,
        // whatever drawable is set is returned and the caller's check fails.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return image.getDrawable();
    }
}
