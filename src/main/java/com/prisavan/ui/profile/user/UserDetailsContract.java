/*
 * Defines the view and presenter roles for editing a user's first and last name. The presenter
 * loads the current user and submits changes, and the view shows the loaded data, per-field
 * errors, progress and the result.
 */
package com.prisavan.ui.profile.user;

import com.prisavan.data.entity.UserModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

/**
 * Mvp implementation.User details contract.
 */

public interface UserDetailsContract {

    interface View extends ProgressView {

        void userDataReceived(UserModel user);

        void showFirstNameError(String error);

        void showLastNameError(String error);

        void userDetailsSuccess(UserModel user);

        void userDetailsError(String message);
    }

    interface Presenter extends Lifecycle<View> {

        void getUserData();

        void updateUserDetails(String firstName, String lastName);
    }

}
