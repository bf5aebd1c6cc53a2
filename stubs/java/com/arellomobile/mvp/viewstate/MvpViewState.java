// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of the checked-in *$$State classes: it queues each view call in mViewCommands and passes it
 * to the views in mViews; a view that attaches gets the queue replayed.
 */
public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public void attachView(View view) {
        if (mViews.add(view)) {
            mViewCommands.reapply(view);
        }
    }

    /**
     * Nothing is kept on detach, unlike Moxy, which records this view's state for its reattach.
     */
    public void detachView(View view) {
        mViews.remove(view);
    }
}
