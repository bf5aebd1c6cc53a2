// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone.commands;

/**
 * Goes back to the screen of the key, or to the root when the key is null.
 */
public class BackTo implements Command {
    private final String mScreenKey;

    public BackTo(String screenKey) {
        mScreenKey = screenKey;
    }

    public String getScreenKey() {
        return mScreenKey;
    }
}
