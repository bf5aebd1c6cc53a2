// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries out navigation commands on the screen.
 */
public interface Navigator {
    void applyCommands(Command[] commands);
}
