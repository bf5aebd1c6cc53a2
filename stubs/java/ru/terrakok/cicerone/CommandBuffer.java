// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.commands.Command;

/**
 * Passes commands to the navigator that is set, or keeps them, in order, until one is.
 */
class CommandBuffer implements NavigatorHolder {
    private Navigator mNavigator;
    private final List<Command[]> mPending = new ArrayList<>();

    @Override
    public void setNavigator(Navigator navigator) {
        mNavigator = navigator;
        while (!mPending.isEmpty() && mNavigator != null) {
            mNavigator.applyCommands(mPending.remove(0));
        }
    }

    @Override
    public void removeNavigator() {
        mNavigator = null;
    }

    void executeCommands(Command[] commands) {
        if (mNavigator != null) {
            mNavigator.applyCommands(commands);
        } else {
            mPending.add(commands);
        }
    }
}
