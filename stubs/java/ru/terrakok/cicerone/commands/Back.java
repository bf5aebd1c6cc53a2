// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone.commands;

/**
 * Goes back one screen, or leaves when there is none.
 */
public class Back implements Command {
}
