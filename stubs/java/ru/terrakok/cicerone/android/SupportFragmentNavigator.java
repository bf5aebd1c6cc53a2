// Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry here serves: only what this app calls.
package ru.terrakok.cicerone.android;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;

/**
 * Navigates between support fragments in one container, with one back stack entry, named by its
 * screen key, for each screen opened.
 */
public abstract class SupportFragmentNavigator implements Navigator {
    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    public SupportFragmentNavigator(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        mFragmentManager.executePendingTransactions();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            Forward forward = (Forward) command;
            Fragment fragment = createFragment(forward.getScreenKey(), forward.getTransitionData());
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            setupFragmentTransactionAnimation(command,
                    mFragmentManager.findFragmentById(mContainerId),
                    fragment,
                    transaction);
            transaction
                    .replace(mContainerId, fragment)
                    .addToBackStack(forward.getScreenKey())
                    .commit();
            mFragmentManager.executePendingTransactions();
        } else if (command instanceof Back) {
            if (mFragmentManager.getBackStackEntryCount() > 0) {
                mFragmentManager.popBackStackImmediate();
            } else {
                exit();
            }
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreenKey());
        }
    }

    private void backTo(String screenKey) {
        for (int i = 0; screenKey != null && i < mFragmentManager.getBackStackEntryCount(); i++) {
            if (screenKey.equals(mFragmentManager.getBackStackEntryAt(i).getName())) {
                mFragmentManager.popBackStackImmediate(screenKey, 0);
                return;
            }
        }
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStackImmediate(
                    mFragmentManager.getBackStackEntryAt(0).getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    protected abstract Fragment createFragment(String screenKey, Object data);

    protected abstract void showSystemMessage(String message);

    protected abstract void exit();

    protected void setupFragmentTransactionAnimation(Command command,
                                                     Fragment currentFragment,
                                                     Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
    }
}
