/*
 * Drives the Add screen under Robolectric and checks what the save button iv_add does. The typed
 * title and description, the date, place and temperature of the weather line, and the picture path
 * are stored as a single Day. A progress bar shows until a delayed task of about 1200 ms of
 * main-looper time hides it, clears the form, restores the placeholder picture, empties the line
 * and asks for the weather again. Each test launches MainActivity after setUp has run
 * TestSupport.startServer, then reads the stored days back through savedDay().
 */
package com.privivel.soft.testtask.fragment.add;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.TestSupport;
import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.model.Day;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving the day through the save button.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void saveStoresTheDayThenClearsTheFormAndAsksForTheWeatherAgain() throws Exception {
        // The info line is read only after the place appears in it, so the date split below works
        // on the full "date, place, temperature" line.
        mActivity = TestSupport.launch().get();
        final TextView info = mActivity.findViewById(R.id.tv_info);
        final ImageView image = mActivity.findViewById(R.id.iv_image);
        TestSupport.waitFor(() -> info.getText().toString().contains("Chernihiv"));
        // The date holds no comma, so the text before the first comma is the whole date, in the
        // form "yyyy.MM.dd HH:mm:ss".
        String date = info.getText().toString().split(",")[0];
        // The drawable is kept by reference so that the wait below can tell when iv_download has
        // replaced it with the loaded picture.
        final Drawable placeholder = image.getDrawable();
        TestSupport.click(mActivity, R.id.iv_download);
        TestSupport.waitFor(() -> image.getDrawable() != placeholder);
        ((EditText) mActivity.findViewById(R.id.et_title)).setText("Snow");
        ((EditText) mActivity.findViewById(R.id.et_description)).setText("A walk in the park");

        // The stored Day can already be read right after the click, while the progress bar still
        // shows.
        TestSupport.click(mActivity, R.id.iv_add);

        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.pb_main_progress).getVisibility());
        Day day = savedDay();
        assertEquals("Snow", day.getTitle());
        assertEquals("A walk in the park", day.getDescription());
        assertEquals(date, day.getDate());
        assertEquals("Chernihiv", day.getLocation());
        assertEquals("-1.8\u00B0C", day.getDegree());
        // The picture file sits in the app's external files dir and is named after the date with
        // every ':' turned to '-', so a time of "12:30:00" gives "12-30-00" inside "<date>.jpg".
        assertEquals(new File(mActivity.getExternalFilesDir(""), date.replace(':', '-') + ".jpg").getAbsolutePath(), day.getImagePath());

        // After 1199 ms of looper time the bar is still on, so the reset task is due later than
        // that; runOneTask then runs that next queued task, which hides the bar and clears the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1199));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.pb_main_progress).getVisibility());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, mActivity.findViewById(R.id.pb_main_progress).getVisibility());
        assertEquals("", ((EditText) mActivity.findViewById(R.id.et_title)).getText().toString());
        assertEquals("", ((EditText) mActivity.findViewById(R.id.et_description)).getText().toString());
        TestSupport.assertToast(mActivity, "The day is saved", R.color.slide_toast_ok);
        // After the reset the image is built from R.drawable.picture again, and the info line
        // stays empty until a new weather answer fills it.
        assertEquals(R.drawable.picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("", info.getText().toString());
        // The place coming back shows that the weather was asked for a second time.
        TestSupport.waitFor(() -> info.getText().toString().contains("Chernihiv"));
    }

    /**
     * Types a title after a save's reset has run, opens the list from the drawer and comes back
     * with back; the typed title must still be there.
     */
    @Test
    public void aFormFilledAfterASaveOutlivesAVisitToTheList() {
        mActivity = TestSupport.launch().get();
        TestSupport.click(mActivity, R.id.iv_add);
        // 1200 ms of looper time lets the save's delayed reset run now, so it cannot clear the
        // title typed below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        ((EditText) mActivity.findViewById(R.id.et_title)).setText("Frost");

        ((NavigationView) mActivity.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_list, 0);
        TestSupport.idle();
        mActivity.onBackPressed();
        TestSupport.idle();

        assertEquals("Frost", ((EditText) mActivity.findViewById(R.id.et_title)).getText().toString());
    }

    /**
     * With no network there is no weather answer, so the saved day keeps the date but stores empty
     * strings for place and temperature.
     */
    @Test
    public void withNoWeatherAnswerPlaceAndTemperatureAreEmpty() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is set before launch, so the Add screen already sees no connection when its view is
        // made.
        shadowOf(manager).setActiveNetworkInfo(null);
        mActivity = TestSupport.launch().get();
        // With no connection the line holds the date alone at once (see WeatherTest), so it is
        // read without waiting.
        String date = ((TextView) mActivity.findViewById(R.id.tv_info)).getText().toString();

        TestSupport.click(mActivity, R.id.iv_add);

        Day day = savedDay();
        assertEquals(date, day.getDate());
        assertEquals("", day.getLocation());
        assertEquals("", day.getDegree());
    }

    /**
     * Reads every stored day through the AddFragment in fl_container and fails unless exactly one
     * is stored, so each test may save only once.
     */
    private Day savedDay() {
        AddFragment fragment = (AddFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        List<Day> days = fragment.mRealmService.load();
        assertEquals(1, days.size());
        return days.get(0);
    }
}
