// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone.commands;

/**
 * A navigation step that a Navigator applies.
 */
public interface Command {
}
