/*
 * Checks the info line that the Add screen fills when its view is made. With a weather answer, the
 * line reads date, place and temperature. With no network, it holds the date alone and a warning
 * toast shows. With a failed call, an error toast shows and the line stays empty. setUp starts the
 * TestSupport server, and each test launches MainActivity afresh.
 */
package com.privivel.soft.testtask.fragment.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;


import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.TestSupport;
import com.privivel.soft.testtask.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather line, asked for when the Add screen's view is made.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * This matches a timestamp with a four-digit year and two digits for each other field, such as
     * "yyyy.MM.dd HH:mm:ss"; the dots are escaped so they match only a literal dot.
     */
    private static final String DATE = "\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}";

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void infoLineReadsTheDateThePlaceAndTheTemperature() throws Exception {
        MainActivity activity = TestSupport.launch().get();
        final TextView info = activity.findViewById(R.id.tv_info);
        TestSupport.waitFor(() -> info.getText().length() > 0);
        assertTrue(info.getText().toString(), info.getText().toString().matches(DATE + ", Chernihiv, -1\\.8\u00B0C"));
    }

    @Test
    public void withNoConnectionTheLineHoldsTheDateAloneAndAWarningShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is set before launch, so the line is already final when launch returns and no wait
        // is needed.
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity activity = TestSupport.launch().get();

        TextView info = activity.findViewById(R.id.tv_info);
        assertTrue(info.getText().toString(), info.getText().toString().matches(DATE));
        TestSupport.assertToast(activity, "No internet connection", R.color.slide_toast_warning);
    }

    @Test
    public void aFailedCallShowsAnErrorToast() throws Exception {
        String url = System.getProperty("openweather.url");
        // Port 1 on localhost has no listener here, so the weather call fails; the finally block
        // puts the old value back for the tests that follow.
        System.setProperty("openweather.url", "http://127.0.0.1:1/");
        try {
            final MainActivity activity = TestSupport.launch().get();
            // Waits until st_slide_toast has an animation, the sign that the failed call has shown
            // its toast.
            TestSupport.waitFor(() -> activity.findViewById(R.id.st_slide_toast).getAnimation() != null);
            TestSupport.assertToast(activity, null, R.color.slide_toast_error);
            assertEquals("", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
        } finally {
            System.setProperty("openweather.url", url);
        }
    }
}
