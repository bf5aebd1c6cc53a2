/*
 * Saves and reads Day records through one Realm. save copies the day inside a blocking
 * transaction, which leaves the caller's object unmanaged. load returns all stored days as Realm's
 * live results.
 */
package com.privivel.soft.testtask.realm;

import com.privivel.soft.testtask.model.Day;

import java.util.List;

import io.realm.Realm;

public class RealmService {
    private final Realm mRealm;

    public RealmService(Realm realm) {
        mRealm = realm;
    }

    public void save(final Day day) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(day);
            }
        });
    }

    public List<Day> load() {
        return mRealm.where(Day.class).findAll();
    }
}
