/*
 * Screen keys for navigation; the presenter compares them to back-stack entry names.
 */
package com.privivel.soft.testtask.cicerone;

public class Screens {
    public final static String ADD_FRAGMENT = "AddFragment";
    public final static String LIST_FRAGMENT = "ListFragment";
}
