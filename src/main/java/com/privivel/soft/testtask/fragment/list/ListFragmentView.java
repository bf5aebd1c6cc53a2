/*
 * Marker view interface for the list screen; it declares no methods.
 */
package com.privivel.soft.testtask.fragment.list;

import com.arellomobile.mvp.MvpView;

public interface ListFragmentView extends MvpView {
}
