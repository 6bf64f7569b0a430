/*
 * Runs the app's entry screen: once the layout is set and the presenter injected and bound, it
 * checks for a newer app version, and only when none is found or the check fails asks the
 * presenter whether a driver is already signed in. The View callbacks then move on to the home
 * screen, reveal the login form, or, after a login attempt, open the login screen with the
 * returned number and country list. Field watchers clear error styling as the user types, and the
 * loading callbacks lock the login button while a request runs.
 */
package com.prisavan.ui.welcome;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.objects.Update;
import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.di.welcome.WelcomeModule;
import com.prisavan.ui.BaseActivity;
import com.prisavan.ui.custom.EditTextRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.home.HomeActivity;
import com.prisavan.ui.login.LoginActivity;
import com.prisavan.ui.login.forgot.ForgotPasswordActivity;
import com.prisavan.utils.AppUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This screen demonstrates the welcome process by starting the user login flow.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {

    @Inject
    WelcomeContract.Presenter mPresenter;

    @BindView(R.id.etEmail)
    EditTextRobotoMedium mEmail;
    @BindView(R.id.etPassword)
    EditTextRobotoMedium mPassword;
    @BindView(R.id.tvForgotPassword)
    TextViewRobotoMedium mTvForgotPassword;
    @BindView(R.id.underlineUsername)
    View mUserUnderline;
    @BindView(R.id.underlinePassword)
    View mPasswordUnderline;
    @BindView(R.id.tvError)
    TextViewRobotoLight mError;
    @BindView(R.id.layoutMessage)
    LinearLayout mLayoutMessageView;
    @BindView(R.id.tvMessageView)
    TextView mMessageProgressView;
    @BindView(R.id.layoutLogin)
    LinearLayout mLayoutLogin;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    /**
     * Text change listener for username view.
     */
    final TextWatcher mUserNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input is wiped, so typing "   " leaves the field empty; any edit
            // also clears the error state set by the show...Error methods.
            if (s.toString().trim().length() == 0) {
                s.clear();
            }
            mUserUnderline.setEnabled(true);
            mError.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Text change listener for password view.
     */
    final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same rule as the username watcher; only this field's underline is reset, but the
            // shared error text is hidden either way.
            if (s.toString().trim().length() == 0) {
                s.clear();
            }
            mPasswordUnderline.setEnabled(true);
            mError.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Injection must come before bind, and bind before checkBuildVersion, whose callbacks call
        // the presenter with this activity.
        initDependency();
        // initUI dereferences the view fields, so they must be bound by this point.
        initUI();
        mPresenter.bind(this);
        checkBuildVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection filled mPresenter.
        if (mPresenter != null) {
            mPresenter.unbind();
        }
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new WelcomeModule())
                .inject(this);
    }

    private void initUI() {
        mEmail.addTextChangedListener(mUserNameTextWatcher);
        mPassword.addTextChangedListener(mPasswordTextWatcher);
        // The translucent status flag is only available from KitKat (API 19).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On small screens the window pans so the focused field stays visible above the keyboard.
        if (AppUtils.isSmallScreen(this)) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * This is triggered when login button is clicked.
     */
    public void onLoginClick(View view) {
        // Input reaches the presenter only when buttonClickedOnce returns true, and both texts are
        // passed untrimmed.
        if (buttonClickedOnce()) {
            mPresenter.generatePinToken(mEmail.getText().toString(), mPassword.getText().toString());
        }
    }

    public void onForgotClicked(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override
    public void driverIsSignedIn() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes the welcome screen so Back from the home screen does not return here.
        finish();
    }

    @Override
    public void generateTokenSuccess(NumberModel numberModel, ArrayList<CountryModel> countries) {
        Intent intent = new Intent(this, LoginActivity.class);
        Bundle bundle = new Bundle();
        // The receiving screen must read the same "countries" and "number" keys.
        bundle.putParcelableArrayList("countries", countries);
        bundle.putParcelable("number", numberModel);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInvalidCredentialsError(String error) {
        int color = getResources().getColor(android.R.color.holo_red_light);
        // A disabled underline marks a field in error; the watchers enable it again on the next
        // edit.
        mUserUnderline.setEnabled(false);
        mPasswordUnderline.setEnabled(false);
        mError.setVisibility(View.VISIBLE);
        mError.setTextColor(color);
        mError.setText(error);
    }

    @Override
    public void showUsernameAndPasswordError() {
        // Focus goes to the email field because both fields are marked in error.
        mEmail.requestFocus();
        mUserUnderline.setEnabled(false);
        mPasswordUnderline.setEnabled(false);
    }

    @Override
    public void showUsernameError(String error) {
        mEmail.requestFocus();
        mUserUnderline.setEnabled(false);
    }

    @Override
    public void showPasswordError(String error) {
        mPassword.requestFocus();
        mPasswordUnderline.setEnabled(false);
    }

    @Override
    public void showLoadingIndicator() {
        showProgressBar(null);
        // The button stays disabled until hideLoadingIndicator, which blocks repeat submissions
        // while a request runs.
        mBtnLogin.setEnabled(false);
    }

    @Override
    public void hideLoadingIndicator() {
        dismissProgressBar();
        mBtnLogin.setEnabled(true);
    }

    @Override
    public void driverIsNotSignedIn() {
        // The login form becomes visible only through this callback.
        mLayoutLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Checks for the latest version of the app in the play store.
     */
    private void checkBuildVersion() {
        mMessageProgressView.setText(getString(R.string.msg_checking_version));
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this);
        appUpdaterUtils.withListener(new AppUpdaterUtils.UpdateListener() {
            @Override
            public void onSuccess(Update update, Boolean isUpdateAvailable) {
                // When an update exists the store listing opens and the signed-in check is
                // skipped, so the login form is never shown on this path.
                if (isUpdateAvailable) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.prisavan")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.prisavan")));
                    }
                } else {
                    mPresenter.checkForSignedUser(WelcomeActivity.this);
                }
            }

            @Override
            public void onFailed(AppUpdaterError error) {
                // A failed version check does not block start-up; the signed-in check runs as if
                // no update existed.
                mPresenter.checkForSignedUser(WelcomeActivity.this);
                Log.e("GetStartedActivity", error.name());
            }
        });
        appUpdaterUtils.start();
    }

    @Override
    public void showCheckingUserData() {
        // Reuses the message view that checkBuildVersion wrote to; hideCheckingUserData hides its
        // whole layout.
        mMessageProgressView.setText(getString(R.string.msg_checking_user_data));
    }

    @Override
    public void hideCheckingUserData() {
        mLayoutMessageView.setVisibility(View.GONE);
    }
}
