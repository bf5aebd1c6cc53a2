// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A support Fragment whose presenters are made in onCreate, see its view from onStart until onStop
 * or until the view is destroyed, and are destroyed with the fragment.
 */
public class MvpAppCompatFragment extends Fragment {
    private final MvpDelegate<MvpAppCompatFragment> mMvpDelegate = new MvpDelegate<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        mMvpDelegate.onDetach();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mMvpDelegate.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Presenters are always destroyed here, unlike Moxy, which keeps them when the fragment is
        // only being recreated.
        mMvpDelegate.onDestroy();
        super.onDestroy();
    }
}
