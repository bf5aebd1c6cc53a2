/*
 * Cicerone navigator that turns screen keys into fragments inside one container of the activity.
 * Router commands reach createFragment with a Screens key, exit finishes the activity, and each
 * transaction gets a slide animation chosen from the fragment being left.
 */
package com.privivel.soft.testtask.cicerone;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.fragment.add.AddFragment;
import com.privivel.soft.testtask.fragment.list.ListFragment;

import ru.terrakok.cicerone.android.SupportFragmentNavigator;
import ru.terrakok.cicerone.commands.Command;

public class AppNavigator extends SupportFragmentNavigator {
    private Activity mActivity;

    public AppNavigator(Activity activity, FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
        mActivity = activity;
    }

    /**
     * Any key other than the two Screens constants throws a RuntimeException, so a new screen
     * needs a case here.
     */
    @Override
    protected Fragment createFragment(String screenKey, Object data) {
        switch (screenKey) {
            case Screens.ADD_FRAGMENT:
                return AddFragment.newInstance();
            case Screens.LIST_FRAGMENT:
                return ListFragment.newInstance();
            default:
                throw new RuntimeException("Unknown screen key!");
        }
    }

    /**
     * Left empty, so system messages sent through the router are not shown.
     */
    @Override
    protected void showSystemMessage(String message) {

    }

    @Override
    protected void exit() {
        mActivity.finish();
    }

    @Override
    protected void setupFragmentTransactionAnimation(Command command,
                                                     Fragment currentFragment,
                                                     Fragment nextFragment,
                                                     FragmentTransaction fragmentTransaction) {
        // The parent's setup runs first, and setCustomAnimations below then sets the animations
        // this transaction uses.
        super.setupFragmentTransactionAnimation(command,
                currentFragment,
                nextFragment,
                fragmentTransaction);

        // Example: leaving AddFragment for ListFragment slides right to left; leaving any other
        // fragment, or having no current fragment (null is not an instance), slides left to right.
        if (currentFragment instanceof AddFragment) {
            rightToLeft(fragmentTransaction);
        } else {
            leftToRight(fragmentTransaction);
        }
    }

    private void rightToLeft(FragmentTransaction fragmentTransaction) {
        fragmentTransaction
                .setCustomAnimations(
                        R.anim.fragment_enter_from_right,
                        R.anim.fragment_exit_to_left);
    }

    private void leftToRight(FragmentTransaction fragmentTransaction) {
        fragmentTransaction
                .setCustomAnimations(
                        R.anim.fragment_enter_from_left,
                        R.anim.fragment_exit_to_right);
    }
}
