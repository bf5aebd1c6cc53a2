/*
 * Holds app-wide objects. One Cicerone is built around a new AppRouter, and its router and
 * navigator holder are handed out as singletons so the activity and the screens share one pair.
 * The RealmService is provided here too.
 */
package com.privivel.soft.testtask.dagger;

import android.content.Context;

import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.realm.RealmService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

@Module
public class AppModule {
    private final Context mContext;
    private final Cicerone<AppRouter> mCicerone;

    public AppModule(Context context) {
        mContext = context;
        mCicerone = Cicerone.create(new AppRouter());
    }

    @Provides
    @Singleton
    AppRouter provideRouter() {
        return mCicerone.getRouter();
    }

    @Provides
    @Singleton
    NavigatorHolder provideNavigatorHolder() {
        return mCicerone.getNavigatorHolder();
    }

    @Provides
    @Singleton
    RealmService provideRealm() {
        // Realm must be initialised before the default instance is opened; both happen on the
        // first request for the service.
        Realm.init(mContext);
        return new RealmService(Realm.getDefaultInstance());
    }
}
