// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp;

/**
 * Marks an interface whose calls a presenter makes through its view state.
 */
public interface MvpView {
}
