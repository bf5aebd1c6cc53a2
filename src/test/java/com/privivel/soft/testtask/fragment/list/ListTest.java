/*
 * Checks the Days list screen and the ways back from it to the Add screen. setUp launches
 * MainActivity and waits until the weather line holds the place. One test saves two days and reads
 * their rows, first after a left swipe and then from the drawer. The other test leaves for the
 * list and returns by the toolbar arrow, by a right swipe over the list and by system back. On
 * every return there must be one back stack entry and the weather line as it was before leaving,
 * replayed before any new answer lands.
 */
package com.privivel.soft.testtask.fragment.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.TestSupport;
import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.fragment.add.AddFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The list of saved days, and the ways back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private MainActivity mActivity;
    private TextView mInfo;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        mActivity = TestSupport.launch().get();
        mInfo = mActivity.findViewById(R.id.tv_info);
        // Every test starts with a full weather line, so the date split and the saved days include
        // the place.
        TestSupport.waitFor(() -> mInfo.getText().toString().contains("Chernihiv"));
    }

    @Test
    public void theListShowsARowForEachSavedDayBySwipeAndByDrawer() throws Exception {
        String date = mInfo.getText().toString().split(",")[0];
        final ImageView image = mActivity.findViewById(R.id.iv_image);
        final Drawable placeholder = image.getDrawable();
        // Only the first save comes after the picture has loaded, so only the first row gets a
        // picture.
        TestSupport.click(mActivity, R.id.iv_download);
        TestSupport.waitFor(() -> image.getDrawable() != placeholder);
        save("Snow", "Cold");
        // save() has already idled 1200 ms, so the first save's reset has restored the placeholder
        // and this day is stored with no picture.
        save("Rain", "Wet");

        // A left fling across the picture, sent to cl_container, opens the list.
        swipe(mActivity.findViewById(R.id.cl_container), image, -1);
        TestSupport.idle();
        assertEquals("Days", ((TextView) mActivity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        RecyclerView days = mActivity.findViewById(R.id.rv_days);
        // Two stored days give two adapter items, and both rows are laid out as children.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(2, days.getChildCount());
        View first = days.getChildAt(0);
        assertNotNull(picture(first));
        assertEquals(date, text(first, R.id.tv_day_date));
        assertEquals("Chernihiv", text(first, R.id.tv_day_location));
        assertEquals("-1.8\u00B0C", text(first, R.id.tv_day_degree));
        assertEquals("Snow", text(first, R.id.tv_day_title));
        assertEquals("Cold", text(first, R.id.tv_day_description));
        View second = days.getChildAt(1);
        // A day with no picture still shows a BitmapDrawable in its row, but its bitmap is null.
        assertNull(picture(second));
        assertEquals("Rain", text(second, R.id.tv_day_title));

        // Back leaves the list, and opening it again from the drawer must show the same two rows.
        mActivity.onBackPressed();
        ((NavigationView) mActivity.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_list, 0);
        TestSupport.idle();
        days = mActivity.findViewById(R.id.rv_days);
        assertEquals(2, days.getChildCount());
    }

    /**
     * The same round trip is made three times, each starting from a fresh visit to the list.
     */
    @Test
    public void theArrowASwipeRightAndSystemBackLeadBackToTheAddScreen() {
        String info = toList();
        mActivity.findViewById(R.id.iv_toolbar_back).performClick();
        assertOnAddScreen(info);

        info = toList();
        RecyclerView days = mActivity.findViewById(R.id.rv_days);
        // The list takes its own fling, so the RecyclerView is both listener and target; direction
        // 1 flings to the right.
        swipe(days, days, 1);
        assertOnAddScreen(info);

        info = toList();
        mActivity.onBackPressed();
        assertOnAddScreen(info);
    }

    /**
     * Swipes left to the list and returns the weather line as it was on the Add screen.
     */
    private String toList() {
        // The line is read before leaving, so it can be compared after coming back.
        String info = ((TextView) mActivity.findViewById(R.id.tv_info)).getText().toString();
        swipe(mActivity.findViewById(R.id.cl_container), mActivity.findViewById(R.id.iv_image), -1);
        // This is checked before idling: the list is in place as soon as the swipe has been
        // handled.
        assertTrue(currentFragment() instanceof ListFragment);
        TestSupport.idle();
        return info;
    }

    /**
     * The Add screen is back on top, its view state replayed: the weather line as it was before
     * the new answer lands.
     */
    private void assertOnAddScreen(String info) {
        assertTrue(currentFragment() instanceof AddFragment);
        // One entry remains whichever way back was taken, so the three ways leave the back stack
        // alike.
        assertEquals(1, mActivity.getSupportFragmentManager().getBackStackEntryCount());
        // This is checked before idling, so the line must already match the old one before a new
        // weather answer can change it.
        assertEquals(info, ((TextView) mActivity.findViewById(R.id.tv_info)).getText().toString());
        TestSupport.idle();
    }

    private void save(String title, String description) {
        ((EditText) mActivity.findViewById(R.id.et_title)).setText(title);
        ((EditText) mActivity.findViewById(R.id.et_description)).setText(description);
        TestSupport.click(mActivity, R.id.iv_add);
        // Runs the save's delayed reset now, so the next save starts from a cleared form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    /**
     * A fling across the middle of the target, to the left (-1) or to the right (1), sent to the
     * view that listens for it.
     */
    private static void swipe(View listener, View target, int direction) {
        // With a target at left 0 and width 400, x is 200; for direction -1 the fling goes down at
        // 300, moves through 200 and lifts at 100, which is 200 px to the left.
        float y = target.getTop() + target.getHeight() / 2f;
        float x = target.getLeft() + target.getWidth() / 2f;
        // All three events share this down time; event times of 0, 50 and 100 ms after it give the
        // fling its speed.
        long start = SystemClock.uptimeMillis();
        listener.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x - direction * 100, y, 0));
        listener.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        listener.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x + direction * 100, y, 0));
    }

    private static Object picture(View row) {
        // Throws ClassCastException unless the row's image is a BitmapDrawable; otherwise returns
        // its bitmap, which may be null.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_day_image)).getDrawable()).getBitmap();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Both screens are shown in fl_container, so this returns whichever of them is on top.
     */
    private Object currentFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
