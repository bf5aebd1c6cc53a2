/*
 * Each test starts the shared server and a fresh MainActivity, then steps the main looper itself,
 * so drawer and animation positions are read at known moments. It reads the activity's
 * package-private fields mDrawerLayout, mNavigationView, mRouter and mSlideToast, which works only
 * because it shares their package.
 */
package com.privivel.soft.testtask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.TestSupport;
import com.privivel.soft.testtask.fragment.add.AddFragment;
import com.privivel.soft.testtask.fragment.list.ListFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as its launcher starts it: the Add screen, the drawer, leaving, the done key and the
 * slide toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        mActivity = TestSupport.launch().get();
    }

    @Test
    public void opensOnTheAddScreen() throws Exception {
        final TextView info = mActivity.findViewById(R.id.tv_info);
        // The info line fills in only after the app's start-up request is answered, so the test
        // waits for the text that answer brings before looking.
        TestSupport.waitFor(() -> info.getText().toString().contains("Chernihiv"));
        TextView title = mActivity.findViewById(R.id.tv_toolbar_title);
        System.out.println("The Add screen shows \"" + title.getText() + "\" and \"" + info.getText() + "\"");
        assertEquals("New day", title.getText().toString());
        assertTrue(currentFragment() instanceof AddFragment);
        // The start screen leaves exactly one back stack entry, named after the fragment class.
        assertEquals("AddFragment", mActivity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals(1, mActivity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void drawerOpensAndItsItemsSwitchScreensOnce() {
        mActivity.findViewById(R.id.iv_toolbar_menu).performClick();
        settleDrawer();
        assertTrue(mActivity.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        // Trace of the back stack count: it starts at 1. Add again while on Add stays at 1. List
        // twice makes 2, because the second pick adds nothing. Add again makes 3, a new entry on
        // top rather than a return to the first.
        clickDrawerItem(R.id.menu_add);
        assertFalse(mActivity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(1, mActivity.getSupportFragmentManager().getBackStackEntryCount());

        clickDrawerItem(R.id.menu_list);
        clickDrawerItem(R.id.menu_list);
        assertTrue(currentFragment() instanceof ListFragment);
        assertEquals(2, mActivity.getSupportFragmentManager().getBackStackEntryCount());

        clickDrawerItem(R.id.menu_add);
        assertTrue(currentFragment() instanceof AddFragment);
        assertEquals(3, mActivity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backOnTheAddScreenFinishesTheActivity() {
        mActivity.onBackPressed();
        TestSupport.idle();
        assertTrue(mActivity.isFinishing());
        assertEquals(0, mActivity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void doneKeyHidesTheKeyboardAndLeavesTheField() {
        EditText description = mActivity.findViewById(R.id.et_description);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        description.requestFocus();
        imm.showSoftInput(description, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // onEditorAction runs the field's editor listener as the done key would, without a real
        // keyboard.
        description.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(description.hasFocus());
        assertTrue(mActivity.findViewById(R.id.tv_info).hasFocus());
    }

    @Test
    public void slideToastShowsTheMessageSlidesDownWaitsAndSlidesUp() {
        // Timeline traced by the calls below, counted from showError. The strip starts one height
        // above its place, at -height, and is fully down at 400 ms. It is still down at 1900 ms,
        // and by 2900 ms it has slid up to -3 × height.
        int height = mActivity.mSlideToast.getHeight();
        mActivity.mRouter.showError("Broken");
        TestSupport.assertToast(mActivity, "Broken", R.color.slide_toast_error);
        Animation slideDown = mActivity.mSlideToast.getAnimation();
        assertEquals(-height, translationAfter(0), 0.1);
        assertEquals(0, translationAfter(400), 0.1);

        // By the end of the slide down the strip already carries its next animation, the wait and
        // slide up.
        Animation slideUp = mActivity.mSlideToast.getAnimation();
        assertNotSame(slideDown, slideUp);
        mActivity.mRouter.showSuccess("Saved");
        // A message that arrives while a toast is showing does not replace the running animation.
        assertSame(slideUp, mActivity.mSlideToast.getAnimation());
        assertEquals(0, translationAfter(1500), 0.1);
        assertEquals(-3 * height, translationAfter(1000), 0.1);

        // Once the strip is back up, a new message starts a new slide with its own text and
        // colour.
        mActivity.mRouter.showWarning("Careful");
        assertNotSame(slideUp, mActivity.mSlideToast.getAnimation());
        TestSupport.assertToast(mActivity, "Careful", R.color.slide_toast_warning);
    }

    /**
     * Runs the strip's animations frame by frame for the given time, as drawing would, and returns
     * the strip's vertical offset then.
     */
    private float translationAfter(long millis) {
        Transformation transformation = new Transformation();
        // For 400 this samples at 0, 50, and so on up to 400 ms, idling 50 ms between samples, and
        // returns the sample at 400; a time that is not a multiple of 50 is rounded up to the next
        // one.
        for (long passed = 0; ; passed += 50) {
            // Read anew each frame, so a switch to the next animation mid-run is followed.
            Animation animation = mActivity.mSlideToast.getAnimation();
            if (!animation.isInitialized()) {
                // getTransformation expects an initialised animation, and no drawing pass has done
                // that, so it is done here with zero sizes.
                animation.initialize(0, 0, 0, 0);
            }
            animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), transformation);
            if (passed >= millis) {
                float[] values = new float[9];
                transformation.getMatrix().getValues(values);
                return values[Matrix.MTRANS_Y];
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void clickDrawerItem(int id) {
        // Fires the menu item as a tap would, through the listener set in onCreate, then lets the
        // drawer close.
        mActivity.mNavigationView.getMenu().performIdentifierAction(id, 0);
        settleDrawer();
    }

    /**
     * Lets the drawer's slide run to its end, frame by frame.
     */
    private void settleDrawer() {
        for (int frame = 0; frame < 40; frame++) {
            // 40 frames of 20 ms give the drawer 800 ms; computeScroll moves it one step per
            // frame, as drawing would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            mActivity.mDrawerLayout.computeScroll();
        }
    }

    private Object currentFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
