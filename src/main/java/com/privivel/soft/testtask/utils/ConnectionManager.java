package com.privivel.soft.testtask.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.cicerone.AppRouter;

/**
 * Runs connected() when the device has a connection; else warns the user and runs notConnected().
 */
public class ConnectionManager {
    private final Activity mActivity;
    private final AppRouter mRouter;

    public interface Connection {
        void connected();

        void notConnected();
    }

    public ConnectionManager(Activity activity, AppRouter router) {
        mActivity = activity;
        mRouter = router;
    }

    public void checkConnection(Connection connection) {
        ConnectivityManager manager =
                (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            connection.connected();
        } else {
            mRouter.showWarning(mActivity.getString(R.string.no_connection));
            connection.notConnected();
        }
    }
}
