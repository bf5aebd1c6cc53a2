// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Turns navigation calls into commands for the navigator.
 */
public class Router {
    final CommandBuffer mCommandBuffer = new CommandBuffer();

    public void navigateTo(String screenKey) {
        executeCommands(new Forward(screenKey, null));
    }

    public void newScreenChain(String screenKey) {
        executeCommands(new BackTo(null), new Forward(screenKey, null));
    }

    public void backTo(String screenKey) {
        executeCommands(new BackTo(screenKey));
    }

    public void finishChain() {
        executeCommands(new BackTo(null), new Back());
    }

    protected void executeCommands(Command... commands) {
        mCommandBuffer.executeCommands(commands);
    }
}
