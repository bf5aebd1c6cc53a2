/*
 * Looks at the active network once per call, on the caller's thread, and calls exactly one
 * Connection method; the warning goes out through the shared router before notConnected runs.
 */
package com.privivel.soft.testtask.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.cicerone.AppRouter;

/**
 * Runs connected() when the device has a connection; else warns the user and runs notConnected().
 */
public class ConnectionManager {
    private final Context mContext;
    private final AppRouter mRouter;

    public interface Connection {
        void connected();

        void notConnected();
    }

    public ConnectionManager(Context context, AppRouter router) {
        mContext = context;
        mRouter = router;
    }

    public void checkConnection(Connection connection) {
        ConnectivityManager manager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network, which is treated the same as a network that
        // exists but is not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            connection.connected();
        } else {
            mRouter.showWarning(mContext.getString(R.string.no_connection));
            connection.notConnected();
        }
    }
}
