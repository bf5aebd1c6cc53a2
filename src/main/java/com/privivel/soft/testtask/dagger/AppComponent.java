/*
 * Declares the singleton-scoped graph built from AppModule and ApiModule, with one
 * member-injection entry point for each of MainActivity, AddFragment and ListFragment.
 */
package com.privivel.soft.testtask.dagger;

import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.fragment.add.AddFragment;
import com.privivel.soft.testtask.fragment.list.ListFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class, ApiModule.class})
@Singleton
public interface AppComponent {
    void inject(MainActivity mainActivity);

    void inject(AddFragment addFragment);

    void inject(ListFragment listFragment);
}
