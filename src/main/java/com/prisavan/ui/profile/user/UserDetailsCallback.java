/*
 * Receives the updated user from UserDetailsFragment after its save succeeds.
 */
package com.prisavan.ui.profile.user;

import com.prisavan.data.entity.UserModel;

public interface UserDetailsCallback {

    void onUserDetailsUpdSuccess(UserModel user);
}
