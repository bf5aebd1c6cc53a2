// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompatActivity whose presenters are made in onCreate, see it from onStart to onStop, and
 * are destroyed with it.
 */
public class MvpAppCompatActivity extends AppCompatActivity {
    private final MvpDelegate<MvpAppCompatActivity> mMvpDelegate = new MvpDelegate<>(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    protected void onStop() {
        mMvpDelegate.onDetach();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Presenters are destroyed on every onDestroy, unlike Moxy, which does so only when the
        // activity is finishing.
        mMvpDelegate.onDestroy();
        super.onDestroy();
    }
}
