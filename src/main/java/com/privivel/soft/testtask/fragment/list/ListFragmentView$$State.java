/*
 * Empty view state, since ListFragmentView declares no commands to replay.
 */
package com.privivel.soft.testtask.fragment.list;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ListFragmentView$$State extends MvpViewState<ListFragmentView> implements ListFragmentView {
}
