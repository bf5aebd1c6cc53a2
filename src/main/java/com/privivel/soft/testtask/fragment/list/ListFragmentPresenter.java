/*
 * Holds the list screen's logic: loadDays reads the days from the Realm service, and onBackPressed
 * sends the router back to the add screen.
 */
package com.privivel.soft.testtask.fragment.list;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.privivel.soft.testtask.cicerone.AppRouter;
import com.privivel.soft.testtask.cicerone.Screens;
import com.privivel.soft.testtask.model.Day;
import com.privivel.soft.testtask.realm.RealmService;

import java.util.List;

@InjectViewState
public class ListFragmentPresenter extends MvpPresenter<ListFragmentView> {

  private AppRouter mRouter;
  private RealmService mRealmService;

  public ListFragmentPresenter(AppRouter router, RealmService realmService) {
    mRouter = router;
    mRealmService = realmService;
  }

  public void onBackPressed() {
    // The key must match the key used when that screen was opened.
    mRouter.backTo(Screens.ADD_FRAGMENT);
  }

  public List<Day> loadDays() {
   // Reads from the service on every call, and nothing is cached here. The fragment calls it once,
   // in onCreate.
   return mRealmService.load();
  }
}
