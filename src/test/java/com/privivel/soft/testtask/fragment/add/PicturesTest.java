/*
 * Tests the three ways a picture reaches the Add screen, each checked by what the image view shows
 * and by the day's file on external storage. launch() waits for the start-up answer and keeps the
 * date part of the info line, from which dayFile() builds the file name. Two shadows supply the
 * MediaStore calls Robolectric lacks. Tests that need other answers start their own server and
 * point pixabay.url at it before launch, then restore it afterwards.
 */
package com.privivel.soft.testtask.fragment.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.TestSupport;
import com.privivel.soft.testtask.activity.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import standin.ApiServer;

/**
 * The picture of the day: from Pixabay, from the camera, from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PicturesTest.DecodingMedia.class, PicturesTest.UnindexedMediaStore.class})
public class PicturesTest {
    private MainActivity mActivity;
    private ImageView mImage;
    // The info line's text before its first comma, set by launch(); dayFile() depends on it.
    private String mDate;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private void launch() throws Exception {
        mActivity = TestSupport.launch().get();
        mImage = mActivity.findViewById(R.id.iv_image);
        final TextView info = mActivity.findViewById(R.id.tv_info);
        TestSupport.waitFor(() -> info.getText().toString().contains("Chernihiv"));
        // For info text "d, rest" this keeps "d"; text with no comma is kept whole.
        mDate = info.getText().toString().split(",")[0];
    }

    @Test
    public void aPixabayPictureIsShownAndWrittenToTheDaysFile() throws Exception {
        launch();
        // The drawable before the download, compared by identity to tell when the picture arrives.
        final Drawable placeholder = mImage.getDrawable();
        TestSupport.click(mActivity, R.id.iv_download);
        TestSupport.waitFor(() -> mImage.getDrawable() != placeholder);

        Bitmap shown = ((BitmapDrawable) mImage.getDrawable()).getBitmap();
        assertEquals(150, shown.getWidth());
        // Pixel (5, 5) must be one of three colours the test accepts.
        assertTrue(Arrays.asList(0xFFDCE6F0, 0xFF8FA9C4, 0xFFF2F4F7).contains(shown.getPixel(5, 5)));
        final File file = dayFile();
        // The file is written in the background, so the test waits for it to have content.
        TestSupport.waitFor(() -> file.length() > 0);
        assertTrue(mActivity.findViewById(R.id.iv_download).isEnabled());
    }

    @Test
    public void theScreenGoesOnWhileThePictureDownloads() throws Exception {
        // asked tells the test the picture was requested; answer holds the reply back until the
        // test has checked the screen mid-download.
        final CountDownLatch asked = new CountDownLatch(1);
        final CountDownLatch answer = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back into base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/api/", exchange ->
                reply(exchange, ("{\"hits\":[{\"previewURL\":\"" + base + "/slow.png\"}]}").getBytes()));
        final File picture = File.createTempFile("slow", ".png");
        picture.deleteOnExit();
        writeImage(picture, 60, 40, "png");
        server.createContext("/slow.png", exchange -> {
            asked.countDown();
            try {
                // The wait is bounded, so the handler still replies after 3 s if the test ends
                // without counting down.
                answer.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            reply(exchange, Files.readAllBytes(picture.toPath()));
        });
        server.start();
        String url = System.getProperty("pixabay.url");
        // Set before launch(), so the app built there makes its Pixabay service with this base
        // URL; the old value is put back in finally.
        System.setProperty("pixabay.url", base + "/api/");
        try {
            launch();
            final Drawable placeholder = mImage.getDrawable();
            TestSupport.click(mActivity, R.id.iv_download);
            TestSupport.waitFor(() -> asked.getCount() == 0);
            // While the picture is on its way, the image keeps its placeholder and the download
            // button is disabled. Meanwhile the test keeps running the main looper, so the main
            // thread is not blocked.
            assertSame(placeholder, mImage.getDrawable());
            assertFalse(mActivity.findViewById(R.id.iv_download).isEnabled());

            answer.countDown();
            TestSupport.waitFor(() -> mImage.getDrawable() != placeholder);
            // 60 is the width of the served PNG, shown at its own size.
            assertEquals(60, ((BitmapDrawable) mImage.getDrawable()).getBitmap().getWidth());
            assertTrue(mActivity.findViewById(R.id.iv_download).isEnabled());
        } finally {
            System.setProperty("pixabay.url", url);
            server.stop(0);
        }
    }

    @Test
    public void tooManySearchesGiveAWarning() throws Exception {
        // One above the shared server's port, so the two servers do not clash.
        int port = Integer.getInteger("api.port") + 1;
        // Same directory as the shared server but with 0 as the second argument; the test expects
        // the search against it to end in the too-many-requests warning.
        ApiServer strict = new ApiServer(port, 0, Paths.get("stubs/server/standin"));
        strict.start();
        String url = System.getProperty("pixabay.url");
        System.setProperty("pixabay.url", "http://127.0.0.1:" + port + "/api/");
        try {
            launch();
            Drawable placeholder = mImage.getDrawable();
            TestSupport.click(mActivity, R.id.iv_download);
            TestSupport.waitFor(() -> mActivity.findViewById(R.id.st_slide_toast).getAnimation() != null);
            TestSupport.assertToast(mActivity, "Too many requests, try again later", R.color.slide_toast_warning);
            // A refused search leaves the picture as it was.
            assertSame(placeholder, mImage.getDrawable());
        } finally {
            System.setProperty("pixabay.url", url);
            strict.stop();
        }
    }

    @Test
    public void aCameraPhotoIsShownAtAnEighthOfItsSize() throws Exception {
        launch();
        TestSupport.click(mActivity, R.id.iv_shutter);
        Intent capture = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write straight to the day's file.
        assertEquals(dayFile().getAbsolutePath(), output.getPath());

        // The camera's part: it writes its photo to EXTRA_OUTPUT.
        writeImage(new File(output.getPath()), 400, 240, "jpg");
        shadowOf(mActivity).receiveResult(capture, Activity.RESULT_OK, null);

        Bitmap shown = ((BitmapDrawable) mImage.getDrawable()).getBitmap();
        // A 400 × 240 photo is shown as 50 × 30: each side divided by 8.
        assertEquals(50, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void aCameraPhotoIsShownWhenTheAppDiedWhileTheCameraWasOpen() throws Exception {
        // This class's launch() is not used here, so mDate and dayFile() are unset in this test.
        ActivityController<MainActivity> controller = TestSupport.launch();
        TestSupport.click(controller.get(), R.id.iv_shutter);
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(new File(output.getPath()), 400, 240, "jpg");

        // The process is gone while the camera is open; the app comes back from its saved state.
        Bundle state = new Bundle();
        // The photo is written before the teardown, as a camera would, and the saved Bundle is all
        // the new activity gets.
        controller.pause().saveInstanceState(state).stop().destroy();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        // The result reaches a new activity, not the one that started the camera; the test expects
        // it still to find the photo and show it 50 wide.
        shadowOf(mActivity).receiveResult(capture, Activity.RESULT_OK, null);

        ImageView image = mActivity.findViewById(R.id.iv_image);
        assertEquals(50, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aGalleryPictureIsShownAndCopiedToTheDaysFile() throws Exception {
        launch();
        TestSupport.click(mActivity, R.id.iv_gallery);
        Intent pick = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The gallery's part: it answers with the Uri of the picked picture.
        File picked = new File(mActivity.getCacheDir(), "picked.png");
        writeImage(picked, 120, 80, "png");
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Bitmap shown = ((BitmapDrawable) mImage.getDrawable()).getBitmap();
        // A gallery picture is shown at full size, unlike the camera's eighth.
        assertEquals(120, shown.getWidth());
        final File file = dayFile();
        TestSupport.waitFor(() -> file.length() > 0);
    }

    @Test
    public void cancelledCameraAndGalleryChangeNothing() throws Exception {
        launch();
        Drawable placeholder = mImage.getDrawable();
        ShadowActivity shadow = shadowOf(mActivity);
        TestSupport.click(mActivity, R.id.iv_shutter);
        // RESULT_CANCELED with no data intent, as when the user backs out.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Lets the first result's work finish before the second request starts.
        TestSupport.idle();
        TestSupport.click(mActivity, R.id.iv_gallery);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertSame(placeholder, mImage.getDrawable());
        // Files may exist in the directory, but none may have content.
        for (File file : mActivity.getExternalFilesDir("").listFiles()) {
            assertEquals(0, file.length());
        }
    }

    private File dayFile() {
        // Each ':' of the date becomes '-', so "a:b" gives a-b.jpg, the same path the camera test
        // expects as EXTRA_OUTPUT.
        return new File(mActivity.getExternalFilesDir(""), mDate.replace(':', '-') + ".jpg");
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        // A fixed-length 200 answer; close() ends the exchange.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void writeImage(File file, int width, int height, String format) throws Exception {
        // A picture of one flat colour at the given size; ImageIO picks the encoder by the format
        // name, "png" or "jpg".
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillRect(0, 0, width, height);
        ImageIO.write(image, format, file);
    }

    /**
     * The gallery's part under Robolectric, whose MediaStore gives a blank bitmap: decodes the
     * file that the Uri names.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Works only for file Uris, since it reads the Uri's path as a file path.
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }

    /**
     * The media provider's part under Robolectric, which has none: the Uri that it gives for a
     * file is the file's own.
     */
    @Implements(MediaStore.class)
    public static class UnindexedMediaStore {
        @Implementation
        protected static Uri scanFile(ContentResolver resolver, File file) {
            // No scan or indexing takes place; the file Uri goes straight back.
            return Uri.fromFile(file);
        }
    }
}
