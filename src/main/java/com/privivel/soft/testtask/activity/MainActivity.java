/*
 * Hosts every screen in fl_container, plus the side drawer that switches between them. Dagger
 * fills the router and navigator holder, and the MVP library makes the presenter through
 * providePresenter. Drawer picks go to the presenter, and back presses go first to the shown
 * fragment. The AppNavigator is made once in onCreate but is attached to the shared holder only
 * from onResume to onPause, so only a resumed activity is the router's target.
 */
package com.privivel.soft.testtask.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.privivel.soft.testtask.App;
import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.cicerone.AppNavigator;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.custom.SlideToast;
import com.privivel.soft.testtask.fragment.BackListener;

import javax.inject.Inject;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.NavigatorHolder;

public class MainActivity extends MvpAppCompatActivity implements MainActivityView {

    /**
     * Package-private rather than private so Dagger can inject it and the tests in this package
     * can read it.
     */
    @Inject
    AppRouter mRouter;

    @Inject
    NavigatorHolder mNavigatorHolder;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.st_slide_toast)
    SlideToast mSlideToast;

    @InjectPresenter
    MainActivityPresenter mPresenter;

    private Navigator mNavigator;

    @ProvidePresenter
    MainActivityPresenter providePresenter() {
        return new MainActivityPresenter(mRouter, getSupportFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: the presenter is made in super.onCreate() with the router.
        App.getAppComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Gives the shared router this activity's slide toast, so its show calls from any screen
        // draw on this strip.
        mRouter.setSlideToast(mSlideToast);
        mNavigator = new AppNavigator(this, getSupportFragmentManager(), R.id.fl_container);
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.menu_add) {
                    onMenuAddClick();
                } else if (item.getItemId() == R.id.menu_list) {
                    onMenuListClick();
                }
                // Closes the drawer after any item, known or not, and returns true so the pick
                // counts as handled.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
        // Only a first start opens the start screen; after a restore the fragment manager has
        // already put the saved screens back, and opening it again would stack a second one.
        if (savedInstanceState == null) {
            mPresenter.loadStartFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNavigatorHolder.setNavigator(mNavigator);
    }

    @Override
    protected void onPause() {
        mNavigatorHolder.removeNavigator();
        super.onPause();
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void onMenuAddClick() {
        mPresenter.showAddFragment();
    }

    @Override
    public void onMenuListClick() {
        mPresenter.showListFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The shown fragment gets the first say: the default back handling runs when it is not a
        // BackListener or when its onBackPressed returns false.
        if (!(fragment instanceof BackListener) || !((BackListener) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
