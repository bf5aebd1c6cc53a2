// Stand-in for Moxy 1.x (com.arellomobile.mvp), which no registry here serves: only what this app calls.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The queue of a view state: each command's strategy decides what it keeps.
 */
public class ViewCommands<View extends MvpView> {
    private final List<ViewCommand<View>> mState = new ArrayList<>();
    private final Map<Class<? extends StateStrategy>, StateStrategy> mStrategies = new HashMap<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).beforeApply(mState, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).afterApply(mState, viewCommand);
    }

    /**
     * Replays the queue to a view in order; commands that the replay itself adds wait for the next.
     */
    public void reapply(View view) {
        // Every queued command is applied, unlike Moxy's reapply, which takes the view's current
        // state and skips the commands it already holds.
        for (ViewCommand<View> command : new ArrayList<>(mState)) {
            command.apply(view);
            afterApply(command);
        }
    }

    private StateStrategy getStrategy(ViewCommand<View> viewCommand) {
        Class<? extends StateStrategy> type = viewCommand.getStrategyType();
        StateStrategy strategy = mStrategies.get(type);
        if (strategy == null) {
            try {
                strategy = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("Cannot create strategy " + type, e);
            }
            mStrategies.put(type, strategy);
        }
        return strategy;
    }
}
