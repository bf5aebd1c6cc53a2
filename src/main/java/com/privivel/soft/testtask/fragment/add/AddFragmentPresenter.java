package com.privivel.soft.testtask.fragment.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.privivel.soft.testtask.App;
import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.api.openweather.OpenWeatherAPI;
import com.privivel.soft.testtask.api.pixabay.PixabayAPI;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.cicerone.Screens;
import com.privivel.soft.testtask.model.Day;
import com.privivel.soft.testtask.model.Hit;
import com.privivel.soft.testtask.model.OpenWeather;
import com.privivel.soft.testtask.model.Pixabay;
import com.privivel.soft.testtask.realm.RealmService;
import com.privivel.soft.testtask.utils.ConnectionManager;
import com.privivel.soft.testtask.utils.DownloadImageFromUrl;
import com.privivel.soft.testtask.utils.SavedImageToFile;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the add screen. It holds one Day that is being filled in until save() stores it
 * and clearData() replaces it with a new one.
 */
@InjectViewState
public class AddFragmentPresenter extends MvpPresenter<AddFragmentView> {

    /**
     * Request codes that tell camera results from gallery results; the two values must stay
     * different.
     */
    public final static int CAMERA_REQUEST = 10;
    public final static int GALLERY_REQUEST = 20;

    private RealmService mRealmService;
    /**
     * The application's context, not the Activity's, as this presenter outlives the Activity.
     */
    private Context mContext;

    private Bitmap mDownloadedImage;

    private AppRouter mRouter;
    /**
     * Last file returned by createFile(). cameraResult() reads it, so createUri() must run before
     * the camera is launched.
     */
    private File mOutput;
    private Day mDay;
    private ConnectionManager mConnectionManager;

    public AddFragmentPresenter(Activity activity, AppRouter appRouter, RealmService realmService) {
        mContext = activity.getApplicationContext();
        mRouter = appRouter;
        mRealmService = realmService;
        mDay = new Day();
        mDay.setDate(getCurrentDateTime());
        mConnectionManager = new ConnectionManager(mContext, appRouter);
    }

    /**
     * Weather is requested only when connected. mDay's date is set for any response code, but
     * location and degree are set only on 200.
     */
    public void loadWeather(final OpenWeatherAPI api) {
        mConnectionManager.checkConnection(new ConnectionManager.Connection() {
            @Override
            public void connected() {
                api.callByAreaId("YOUR_OPENWEATHER_APP_ID", "710734", "metric").enqueue(new Callback<OpenWeather>() {
                    @Override
                    public void onResponse(Call<OpenWeather> call, Response<OpenWeather> response) {
                        // Lock and unlock wrap the update, and unlockUI runs for every response
                        // code. onFailure never locks, so it has nothing to unlock.
                        getViewState().lockUI();
                        mDay.setDate(getCurrentDateTime());
                        if (200 == response.code()) {
                            mDay.setLocation("Chernihiv");
                            // Degree is the temperature followed by the celsius suffix, so a
                            // temperature of 3.5 gives "3.5" plus that suffix.
                            mDay.setDegree(response.body().getMain().getTemp() + mContext.getString(R.string.celsius));
                            getViewState().setInfo(
                                    mContext.getString(R.string.info_full,
                                            mDay.getDate(),
                                            mDay.getLocation(),
                                            mDay.getDegree()));
                        }
                        getViewState().unlockUI();
                    }

                    @Override
                    public void onFailure(Call<OpenWeather> call, Throwable t) {
                        mRouter.showError(t.getMessage());
                    }
                });
            }

            @Override
            public void notConnected() {
                // Offline, only the date is shown: the one stamped when the Day was made, or by
                // the last response.
                getViewState().setInfo(mDay.getDate());
            }
        });


    }

    /**
     * Picks one random "winter" image, shows it and writes it to a file named after mDay's date.
     */
    public void loadImage(final PixabayAPI pixabay) {
        mConnectionManager.checkConnection(new ConnectionManager.Connection() {
            @Override
            public void connected() {
                // The buttons stay locked until the answer, and after a 200 until its picture is in,
                // so no second search starts meanwhile.
                getViewState().lockUI();
                pixabay.list("YOUR_PIXABAY_API_KEY", "winter", true).enqueue(new Callback<Pixabay>() {
                    @Override
                    public void onResponse(@NonNull Call<Pixabay> call, @NonNull Response<Pixabay> response) {
                        if (200 == response.code()) {
                            // nextInt throws IllegalArgumentException if the hit list is empty.
                            Hit currentDayHit = getRandomHit(response.body().getHits());
                            // The download runs off the main thread and unlocks when it ends.
                            getBitmapFromUrl(currentDayHit.getPreviewURL());
                            return;
                        } else if (429 == response.code()) {
                            mRouter.showWarning(mContext.getString(R.string.many_request));
                        }
                        getViewState().unlockUI();
                    }

                    @Override
                    public void onFailure(@NonNull Call<Pixabay> call, @NonNull Throwable t) {
                        getViewState().unlockUI();
                        mRouter.showError(t.getMessage());
                    }
                });
            }

            @Override
            public void notConnected() { }
        });
    }

    /**
     * Year-first timestamp to the second. It also names the image file, so two calls in the same
     * second give the same name.
     */
    private String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Downloads the picture off the main thread. Once it is in, it is shown and written to a file
     * named after mDay's date, so two images with the same date write to the same file. A failed
     * download leaves the previous image. Either way the UI is unlocked.
     */
    private void getBitmapFromUrl(final String previewURL) {
        new DownloadImageFromUrl() {
            @Override
            protected void onPostExecute(Bitmap bitmapFromUrl) {
                if (bitmapFromUrl != null) {
                    mDownloadedImage = bitmapFromUrl;
                    mDay.setImagePath(createFile().getAbsolutePath());
                    new SavedImageToFile(mDay.getImagePath()).execute(mDownloadedImage);
                    getViewState().setImage(bitmapFromUrl);
                }
                getViewState().unlockUI();
            }
        }.execute(previewURL);
    }

    /**
     * Uniform pick across all hits.
     */
    private Hit getRandomHit(List<Hit> hits) {
        return hits.get(new Random().nextInt(hits.size()));
    }

    /**
     * Creates the camera target and records it in mOutput for cameraResult().
     */
    public Uri createUri() {
        return Uri.fromFile(createFile());
    }

    private File createFile() {
        File dir = mContext.getExternalFilesDir("");
        // The name is mDay's date, with dashes for the colons that FAT storage refuses, plus
        // ".jpg". It is recomputed on every call, so it follows the current date.
        mOutput = new File(dir, mDay.getDate().replace(':', '-') + ".jpg");
        return mOutput;
    }

    /**
     * The camera target, kept in the fragment's saved state for a presenter made anew after the
     * process died while the camera was open.
     */
    public File getOutput() {
        return mOutput;
    }

    public void setOutput(File output) {
        mOutput = output;
    }

    /**
     * Reads the photo the camera wrote to mOutput and makes it the Day's image.
     */
    public void cameraResult() {
        mDay.setImagePath(mOutput.getAbsolutePath());
        mDownloadedImage = createBitmap(mOutput);
        getViewState().setImage(mDownloadedImage);
    }

    private Bitmap createBitmap(File output) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Decodes at 1/8 width and height, which is 1/64 of the pixels: a 4000x3000 photo becomes
        // 500x375.
        opt.inSampleSize = 8;
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeFile(output.getAbsolutePath(), opt);
    }

    /**
     * Loads the picked image at full size, copies it into an app file and shows it. An
     * OutOfMemoryError or IOException leaves the previous image in place.
     */
    public void galleryResult(final Intent data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
            mDownloadedImage = bitmap;
            mDay.setImagePath(createFile().getAbsolutePath());
            new SavedImageToFile(mDay.getImagePath()).execute(mDownloadedImage);
            getViewState().setImage(bitmap);
        } catch (OutOfMemoryError e) {
            App.log("Out of memory error");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save(String title, String description) {
        getViewState().showProgress();
        mDay.setTitle(title);
        mDay.setDescription(description);
        // Missing location or degree is replaced with the placeholder string, so the stored Day
        // never has null in these fields.
        if (mDay.getLocation() == null) {
            mDay.setLocation(mContext.getString(R.string.empty_space));
        }
        if (mDay.getDegree() == null) {
            mDay.setDegree(mContext.getString(R.string.empty_space));
        }
        // The Day is stored at once. The form is reset 1200 ms later on this thread's looper,
        // while progress stays visible.
        mRealmService.save(mDay);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearData();
                getViewState().hideProgress();
            }
        }, 1200);
    }

    /**
     * Starts a fresh Day stamped now and resets the views. It also shows the day-saved message, so
     * it only fits after a save.
     */
    public void clearData() {
        mDay = new Day();
        mDay.setDate(getCurrentDateTime());
        // Points mOutput at the file for the new date.
        mOutput = createFile();
        mDownloadedImage = null;
        mRouter.showSuccess(mContext.getString(R.string.day_saved));
        getViewState().clearViews();
        getViewState().setImage(ContextCompat.getDrawable(mContext, R.drawable.picture));
    }

    public void onBackPressed() {
        mRouter.finishChain();
    }

    public void showDaysList() {
        mRouter.navigateTo(Screens.LIST_FRAGMENT);
    }

    public void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
