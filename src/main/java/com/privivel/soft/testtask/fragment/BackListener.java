/*
 * Lets a fragment take part in back-press handling. AddFragment implements it by passing the press
 * to its presenter and always returning true.
 */
package com.privivel.soft.testtask.fragment;

public interface BackListener {
    boolean onBackPressed();
}
