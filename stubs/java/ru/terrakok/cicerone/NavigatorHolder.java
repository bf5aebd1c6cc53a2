// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone;

/**
 * Where the screen sets its navigator while it can navigate, and removes it when it cannot.
 */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
