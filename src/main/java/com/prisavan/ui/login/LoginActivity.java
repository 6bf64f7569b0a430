/*
 * Runs a two-page login flow in a ViewPager: a verification page, then a fleet page. Both pages
 * are built once in onCreate and given to LoginPagerAdapter. Pages call back through
 * LoginFragmentsListener, which moves the pager one position forward or back, or starts
 * HomeActivity on loginFinished. While the pager scrolls, the action bar title follows the type of
 * the page at the reported position.
 */
package com.prisavan.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.prisavan.R;
import com.prisavan.ui.BaseActivity;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.login.base.fleet.FleetFragment;
import com.prisavan.ui.login.fleet.FleetAuthFragment;
import com.prisavan.ui.login.verification.VerificationFragment;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
    LoginFragmentsListener {

  @BindView(R.id.pager) ViewPager mViewPager;
  /**
   * List order is page order: index 0 is verification and index 1 is the fleet page, and the
   * adapter reads this same list.
   */
  private ArrayList<Fragment> mFragmentList = new ArrayList<>();
  private LoginPagerAdapter mAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    VerificationFragment verificationFragment = new VerificationFragment();
    // The launching intent's extras become the verification page's arguments, and in this class
    // only that page gets this activity as its listener.
    verificationFragment.setArguments(getIntent().getExtras());
    verificationFragment.setListener(this);
    mFragmentList.add(verificationFragment);
    mFragmentList.add(new FleetAuthFragment());

    mViewPager.setOffscreenPageLimit(1);
    mViewPager.setAdapter(
        mAdapter = new LoginPagerAdapter(getSupportFragmentManager(), mFragmentList));
    mViewPager.addOnPageChangeListener(this);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // getFragment returns null for a position that is not instantiated; instanceof is false for
    // null, so the title is then left unchanged.
    Fragment fragment = mAdapter.getFragment(position);
    if (fragment instanceof VerificationFragment) {
      getCheckedActionBar().setTitle(getString(R.string.verification_code).toUpperCase());
    }
    if (fragment instanceof FleetFragment) {
      getCheckedActionBar().setTitle(getString(R.string.choose_vehicle_caps));
    }
  }

  @Override public void onPageSelected(int position) { }

  @Override public void onPageScrollStateChanged(int state) { }

  /**
   * No bounds check is made here: ViewPager clamps out-of-range positions, so next from page 1 or
   * previous from page 0 stays on the same page.
   */
  @Override public void goToNextFragment() {
    setCurrentItemFragment(mViewPager.getCurrentItem() + 1);
  }

  @Override public void goToPreviousFragment() {
    setCurrentItemFragment(mViewPager.getCurrentItem() - 1);
  }

  @Override public void loginFinished() {
    startActivity(new Intent(this, HomeActivity.class));
  }

  private void setCurrentItemFragment(int position) {
    mViewPager.setCurrentItem(position, true);
  }
}
