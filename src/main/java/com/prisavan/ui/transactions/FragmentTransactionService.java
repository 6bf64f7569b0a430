/*
 * Wraps one FragmentManager so screens can add, replace and remove fragments in a container and
 * empty the back stack without building transactions themselves. The argument variants set the
 * bundle on the fragment and then delegate to the plain add or replace, so arguments are always
 * set before the commit.
 */
package com.prisavan.ui.transactions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions over one support FragmentManager. Adding pushes a back stack entry, so the
 * back stack depth follows the number of screens opened on top of each other. Commits allow state
 * loss, like the shared-element replacement in BaseFragment, because they are often started from
 * asynchronous results.
 */
public class FragmentTransactionService implements FragmentTransactionManager {

    private FragmentManager mFragmentManager;

    public FragmentTransactionService(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void addFragment(Fragment fragment, int containerViewId) {
        // Add leaves any fragment already in the container in place underneath. Pressing back pops
        // this entry and removes only the added fragment.
        mFragmentManager.beginTransaction()
                .add(containerViewId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void replaceFragment(Fragment fragment, int containerViewId, boolean addToBackStack) {
        // Replace removes every fragment currently in the container before adding this one.
        FragmentTransaction transaction = mFragmentManager.beginTransaction()
                .replace(containerViewId, fragment);
        if (addToBackStack) {
            // Entries are unnamed, so the only way to pop them all is the null pop in
            // clearBackStack.
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void replaceFragmentWithArguments(Fragment fragment, int containerViewId, Bundle args, boolean addToBackStack) {
        // The fragment must not be added yet, because setArguments throws once a fragment's state
        // has been saved.
        fragment.setArguments(args);
        replaceFragment(fragment, containerViewId, addToBackStack);
    }

    @Override
    public void addFragmentWithArguments(Fragment fragment, int containerViewId, Bundle args) {
        fragment.setArguments(args);
        addFragment(fragment, containerViewId);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // This removal is not put on the back stack, so back does not restore the removed
        // fragment.
        mFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Pops every back stack entry. The pop is queued rather than run at once, because callers may
     * get here while the manager is running a transaction (from a fragment's onDestroyView during
     * a pop); a transaction committed right after runs once the pop is done, on an empty back
     * stack.
     */
    @Override
    public void clearBackStack() {
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
