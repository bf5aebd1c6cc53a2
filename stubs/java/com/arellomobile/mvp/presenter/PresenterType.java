// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp.presenter;

/**
 * LOCAL: one presenter for each view that holds it, living as long as that view.
 */
public enum PresenterType {
    /**
     * Only LOCAL exists here; Moxy also has WEAK and GLOBAL.
     */
    LOCAL
}
