package com.privivel.soft.testtask;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.privivel.soft.testtask.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void opensOnTheAddScreen() throws Exception {
        final MainActivity activity = TestSupport.launch().get();
        final TextView info = activity.findViewById(R.id.tv_info);
        TestSupport.waitFor(() -> info.getText().toString().contains("Chernihiv"));
        TextView title = activity.findViewById(R.id.tv_toolbar_title);
        System.out.println("Add screen: " + title.getText() + " | " + info.getText());
        assertEquals("New day", title.getText().toString());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
