/*
 * Abstract activity layer that keeps the profile action in the menu, the up arrow and the title in
 * step with the fragment back stack. onPrepareOptionsMenu finds the menu item and its checkbox and
 * attaches a touch listener. Each back-stack change then sets the checkbox, up arrow, title and
 * item visibility from the stack depth and the fragment in profileContainer. Subclasses decide
 * what opening the profile does.
 */
package com.prisavan.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.prisavan.R;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.ui.profile.fleet.FleetProfileFragment;
import com.prisavan.ui.profile.organization.OrgProfileFragment;
import com.prisavan.ui.profile.user.UserDetailsFragment;
import com.prisavan.ui.profile.vehicle.VehicleProfileFragment;

public abstract class HomeMenuController extends LocationTrackerActivity
        implements FragmentManager.OnBackStackChangedListener {

    private CheckBox mCheckBoxMenu;
    /**
     * Both fields are set only in onPrepareOptionsMenu, and onBackStackChanged uses them without a
     * null check, so the menu must be prepared before the first back-stack change.
     */
    private MenuItem mMenuItem;

    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener onTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mCheckBoxMenu.isChecked()) {
                // The super here is the activity's superclass, so this is ordinary back handling
                // from inside the lambda.
                super.onBackPressed();
            } else {
                onProfileItemClicked();
            }
            return true;
        }
        return false;
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            mMenuItem = menu.findItem(R.id.action_profile);
            mCheckBoxMenu = ((FrameLayout) mMenuItem.getActionView()).findViewById(R.id.checkboxMenu);
            mCheckBoxMenu.setOnTouchListener(onTouchListener);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // The box is checked only at depth one, the first profile level; deeper screens or an
        // empty stack uncheck it.
        mCheckBoxMenu.setChecked(backStackCount == 1);

        getCheckedActionBar().setDisplayHomeAsUpEnabled(backStackCount > 0);

        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.profileContainer);
        // With an empty stack the title is trip requests; otherwise it comes from the fragment
        // type in profileContainer, so a fragment type not listed below also falls back to trip
        // requests.
        setTitle(backStackCount == 0 ? R.string.trip_requests_caps :
                getCurrentFragmentTitle(currentFragment));

        // The profile item is hidden from depth two onward, for example when a vehicle screen is
        // pushed above the profile.
        mMenuItem.setVisible(backStackCount == 0 || backStackCount == 1);

        if (backStackCount == 0) {
            mMenuItem.setChecked(false);
        }

        hideKeyboard();
    }

    @StringRes
    private int getCurrentFragmentTitle(Fragment fragment) {
        // ProfileFragment and UserDetailsFragment share the same title.
        if (fragment instanceof ProfileFragment) {
            return R.string.profile_caps;
        } else if (fragment instanceof FleetProfileFragment) {
            return R.string.choose_vehicle_caps;
        } else if (fragment instanceof VehicleProfileFragment) {
            return R.string.vehicle_caps;
        } else if (fragment instanceof OrgProfileFragment) {
            return R.string.organizations_caps;
        } else if (fragment instanceof UserDetailsFragment){
            return R.string.profile_caps;
        }
        return R.string.trip_requests_caps;
    }

    protected abstract void onProfileItemClicked();

}
