/*
 * Declares the fragment operations screens use to change what a container view shows: adding or
 * replacing a fragment, optionally with a Bundle of arguments and, for replace, a back-stack
 * entry, plus removing a given fragment and clearing the back stack.
 */
package com.prisavan.ui.transactions;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * This defines Fragment Transactions which are supported by the app.
 */
public interface FragmentTransactionManager {

    void addFragment(Fragment fragment, int containerViewId);

    void replaceFragment(android.support.v4.app.Fragment fragment, int containerViewId, boolean addToBackStack);

    void replaceFragmentWithArguments(android.support.v4.app.Fragment fragment, int containerViewId, Bundle args, boolean addToBackStack);

    void addFragmentWithArguments(android.support.v4.app.Fragment fragment, int containerViewId, Bundle args);

    void removeFragment(android.support.v4.app.Fragment fragment);

    void clearBackStack();
}
