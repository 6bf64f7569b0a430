/*
 * Serves as the base for the app's activities. When a layout is set, it binds views and the
 * toolbar and creates a fragment transaction helper. It also offers shared dialogs, a progress
 * dialog, keyboard and toolbar helpers, and a one-second click throttle. setContentView(int) must
 * run before onDestroy, getTransactionManager or the toolbar helpers, because it creates the
 * unbinder, transaction manager and toolbar they use.
 */
package com.prisavan.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prisavan.R;
import com.prisavan.ui.profile.ProfileFragment;
import com.prisavan.ui.transactions.FragmentTransactionManager;
import com.prisavan.ui.transactions.FragmentTransactionService;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Zero lets the first click pass, since elapsedRealtime is then far past one second.
     */
    private long mLastButtonClickTime = 0;
    private Unbinder mUnbinder;
    private MaterialDialog mDialog;
    private FragmentTransactionManager mTransactionManager;
    /**
     * Kept so that repeated calls made while it is showing do not stack a second dialog.
     */
    private AlertDialog mServicesDisabledDialog;
    private Toolbar mToolbar;

    @Override
    public void setContentView(int layoutResID) {
        // Lookups and binding follow the inflation so the toolbar and bound views can be found in
        // the new layout.
        super.setContentView(layoutResID);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mUnbinder = ButterKnife.bind(this);
        mTransactionManager = new FragmentTransactionService(getSupportFragmentManager());
    }

    /**
     * Retries the toolbar lookup when no action bar is set, for example if setContentView(int) was
     * not used. It can still return null.
     */
    protected ActionBar getCheckedActionBar() {
        if (getSupportActionBar() == null) {
            setSupportActionBar(findViewById(R.id.toolbar));
        }
        return getSupportActionBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key through onBackPressed and consumes it, so subclass overrides
        // of onBackPressed also see hardware presses. A held key goes back once, not per repeat.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean buttonClickedOnce() {
        // Passes when at least 1000 ms have elapsed since the last call. For example, calls at
        // 5000 and 5400 ms give true then false. The time is refreshed even on a rejected click,
        // so a third call at 6200 ms also fails, being 800 ms after 5400.
        boolean okToButtonClick = (SystemClock.elapsedRealtime() - mLastButtonClickTime) >= 1000;
        refreshLastClickTime();
        return okToButtonClick;
    }

    private void refreshLastClickTime() {
        mLastButtonClickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog from outliving the activity window.
        dismissProgressBar();
        mUnbinder.unbind();
    }

    protected FragmentTransactionManager getTransactionManager() {
        return mTransactionManager;
    }

    protected void showServicesDisabledDialog() {
        // A new dialog is built only when none exists or the last one was closed, so repeated
        // location checks show at most one. Because it is not cancelable, its settings button is
        // the only way to leave it.
        if (mServicesDisabledDialog == null || !mServicesDisabledDialog.isShowing()) {
            mServicesDisabledDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.location_disabled)
                    .setMessage(R.string.location_settings_not_enabled)
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_to_settings, (dialog, arg) -> {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                    })
                    .create();
            mServicesDisabledDialog.show();
        }
    }

    protected void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_denied_explanation)
                .setPositiveButton(R.string.go_to_settings, (dialog, position) -> {
                    Intent openSettingsIntent = new Intent();
                    openSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The details page opened is the one for this fixed package name.
                    openSettingsIntent.setData(Uri.fromParts("package", "com.prisavan", null));
                    openSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(openSettingsIntent);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no_str, (dialog, position) -> dialog.dismiss())
                .create()
                .show();
    }

    protected void showNoVehicleAssignedDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.add_vehicle, (dialog, position) -> {
                    // Adds a new ProfileFragment to profileContainer through the transaction
                    // manager created in setContentView.
                    mTransactionManager.addFragment(new ProfileFragment(), com.prisavan.R.id.profileContainer);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no_str, (dialog, position) -> dialog.dismiss())
                .create()
                .show();
    }

    protected void showProgressBar(String title) {
        // Does nothing while a progress dialog already exists, so the first title stays until
        // dismissProgressBar clears it. A null title falls back to the please-wait text.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this)
                    .title(title == null ? getString(R.string.please_wait): title)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .widgetColor(getResources().getColor(R.color.colorDarkBlue))
                    .progress(true, 0)
                    .show();
        }
    }

    protected void dismissProgressBar(){
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next showProgressBar builds a fresh
        // dialog.
        mDialog = null;
    }

    protected void hideToolbar(){
        mToolbar.setVisibility(View.GONE);
    }

    protected void showToolbar(){
        mToolbar.setVisibility(View.VISIBLE);
    }

    protected void hideKeyboard() {
        // The focused view supplies the window token; with nothing focused, no keyboard call is
        // made.
        View curFocus = getCurrentFocus();
        if (curFocus != null) {
            InputMethodManager keyboardOperator = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardOperator != null) {
                keyboardOperator.hideSoftInputFromWindow(curFocus.getWindowToken(), 0);
            }
        }
    }
}
