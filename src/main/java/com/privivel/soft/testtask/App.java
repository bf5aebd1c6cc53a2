/*
 * Builds the Dagger component once, in onCreate, and hands it out through any Context.
 * getAppComponent casts the application context to App, so it works only when App is the
 * application class and only after its onCreate has run.
 */
package com.privivel.soft.testtask;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.privivel.soft.testtask.dagger.AppComponent;
import com.privivel.soft.testtask.dagger.AppModule;
import com.privivel.soft.testtask.dagger.DaggerAppComponent;

public class App extends Application {
    private static final String TAG = "TestTask";

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static AppComponent getAppComponent(Context context) {
        return ((App) context.getApplicationContext()).mAppComponent;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
