/*
 * Runs as an AsyncTask off the main thread and compresses the first bitmap as JPEG at quality 90
 * into mPath, replacing any file there; a write failure only reaches the log.
 */
package com.privivel.soft.testtask.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.privivel.soft.testtask.App;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the given bitmap to the path as a JPEG; with no bitmap it writes nothing.
 */
public class SavedImageToFile extends AsyncTask<Bitmap, Void, Void> {
    private final String mPath;

    public SavedImageToFile(String path) {
        mPath = path;
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {
        // Returns before opening the stream, so with no bitmap no file is created or emptied.
        if (bitmaps[0] == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(mPath)) {
            bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            App.log("Saving the image failed: " + e.getMessage());
        }
        return null;
    }
}
