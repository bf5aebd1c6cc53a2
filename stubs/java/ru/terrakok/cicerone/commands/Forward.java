// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone.commands;

/**
 * Opens the screen of the key on top of the current one.
 */
public class Forward implements Command {
    private final String mScreenKey;
    private final Object mTransitionData;

    public Forward(String screenKey, Object transitionData) {
        mScreenKey = screenKey;
        mTransitionData = transitionData;
    }

    public String getScreenKey() {
        return mScreenKey;
    }

    public Object getTransitionData() {
        return mTransitionData;
    }
}
