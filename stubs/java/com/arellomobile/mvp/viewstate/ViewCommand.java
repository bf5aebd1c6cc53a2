// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * One recorded call of a view method, which can be applied again to a view.
 */
public abstract class ViewCommand<View extends MvpView> {
    private final Class<? extends StateStrategy> mStateStrategyType;

    /**
     * The tag is dropped, unlike Moxy, which keeps it for getTag.
     */
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        mStateStrategyType = stateStrategyType;
    }

    public abstract void apply(View view);

    public Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }
}
