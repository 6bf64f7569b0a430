/*
 * Pairs the welcome screen's View callbacks with the Presenter that drives them: the presenter,
 * bound and unbound through Lifecycle, is asked to check for a signed-in driver or to request a
 * PIN token, and reports back through the View methods.
 */
package com.prisavan.ui.welcome;

import android.content.Context;

import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

import java.util.ArrayList;

/**
 * Contract / Specification class for welcome feature.
 */
public interface WelcomeContract {

    interface View extends ProgressView {

        void showInvalidCredentialsError(String error);

        void showUsernameAndPasswordError();

        void showUsernameError(String error);

        void showPasswordError(String error);

        void driverIsSignedIn();

        void driverIsNotSignedIn();

        void generateTokenSuccess(NumberModel numberModel, ArrayList<CountryModel> countries);

        void showCheckingUserData();

        void hideCheckingUserData();
    }

    interface Presenter extends Lifecycle<View> {

        /**
         * WelcomeActivity passes the email field's text as username.
         */
        void generatePinToken(String username, String password);

        /**
         * WelcomeActivity passes itself as the Context once its version check finishes or fails.
         */
        void checkForSignedUser(Context context);
    }
}
