/*
 * Serves pages from a list shared with its caller and keeps a map from position to each page that
 * is currently instantiated, so the host can look up the fragment at a scroll position.
 */
package com.prisavan.ui.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {

  private ArrayList<Fragment> mFragmentList;
  /**
   * Filled in getItem and cleared in destroyItem, so it holds only the pages the pager currently
   * keeps alive.
   */
  private HashMap<Integer, Fragment> mFragments = new HashMap<>();

  LoginPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
    super(fm);
    this.mFragmentList = fragmentList;
  }

  /**
   * Hands back the same instance from the list each time instead of creating a new one.
   */
  @Override public Fragment getItem(int position) {
    Fragment fragment = mFragmentList.get(position);
    mFragments.put(position, fragment);
    return fragment;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
    mFragments.remove(position);
  }

  public Fragment getFragment(int position) {
    return mFragments.get(position);
  }

  @Override public int getCount() {
    return mFragmentList.size();
  }
}
