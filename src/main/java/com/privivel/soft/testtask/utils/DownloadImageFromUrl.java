/*
 * Runs as an AsyncTask off the main thread, and only the first URL is read. The stream is closed
 * either way, and the result is null both on an IOException and when the data is not a picture
 * BitmapFactory can decode.
 */
package com.privivel.soft.testtask.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.privivel.soft.testtask.App;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the picture at the given URL and decodes it; null when that fails.
 */
public class DownloadImageFromUrl extends AsyncTask<String, Void, Bitmap> {
    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            App.log("Download failed: " + e.getMessage());
            return null;
        }
    }
}
