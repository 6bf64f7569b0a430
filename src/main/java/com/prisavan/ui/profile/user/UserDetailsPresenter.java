/*
 * Drives the user-details profile screen: it reads the stored user from Realm for display, and on
 * save checks that both names are non-blank before sending an update through the repository. The
 * request pairs a selector string and an upsert string, both built from the user id held in
 * preferences. A successful response is mapped from its first upsert entry into a UserModel, saved
 * to Realm and handed to the view, with any phone number formatted using a country ISO looked up
 * in a bundled asset. The view is held only between bind and unbind, and every view call is
 * guarded, so callbacks that arrive after unbind only touch storage.
 */
package com.prisavan.ui.profile.user;

import co.allevan.UpdateUserDetailsMutation;

import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.data.entity.SelectorConverter;
import com.prisavan.data.entity.UpsertConverter;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.utils.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class UserDetailsPresenter implements UserDetailsContract.Presenter {

    private RepositoryHandler mRepositoryHandler;

    /**
     * Null outside bind/unbind; every access goes through isViewAttached, since repository
     * callbacks can arrive after the view is gone.
     */
    private UserDetailsContract.View mView;

    private PreferenceManager mPreferenceManager;

    private RealmManager mRealmManager;

    private ResourceManager mResourceManager;

    public UserDetailsPresenter(RepositoryHandler repositoryHandler,
                                PreferenceManager preferenceManager,
                                RealmManager realmManager,
                                ResourceManager resourceManager) {
        mRepositoryHandler = repositoryHandler;
        mPreferenceManager = preferenceManager;
        mRealmManager = realmManager;
        mResourceManager = resourceManager;
    }

    @Override
    public void bind(UserDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void getUserData() {
        // Nothing is delivered when no user is stored or no view is bound, and the view is not
        // told about either case.
        UserModel user = mRealmManager.getUser();
        if (isViewAttached() && user != null) {
            mView.userDataReceived(user);
        }
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Validates user details.
     *
     * @param firstName    user's first name
     * @param lastName     user's last name
     */
    @Override
    public void updateUserDetails(String firstName, String lastName) {
        // Validation also fails when no view is bound, so an unbound presenter never sends a
        // request.
        if (isValidData(firstName, lastName)) {
            convertToJSON(firstName, lastName);
        }
    }

    /**
     * Updates user details in the realm local storage.
     */
    private UserModel updateLocalStorage(UpdateUserDetailsMutation.Data data) {
        // Only the first upsert entry is used; a null or empty list, or a null first entry, yields
        // null and leaves Realm untouched.
        if (data.userUpsertOne != null && !data.userUpsertOne.isEmpty() && data.userUpsertOne.get(0) != null) {
            UpdateUserDetailsMutation.UserUpsertOne userUpsert = data.userUpsertOne.get(0);
            UserModel user = getFormattedUser(userUpsert);
            mRealmManager.saveUser(user);
            return user;
        }
        return null;
    }

    /**
     * Performs user details update request.
     *
     * @param selector driver id
     * @param upsert    user details.
     */
    private void sendUpdateRequest(String selector, String upsert) {
        if (isViewAttached()){
            mView.showLoadingIndicator();
        }
        mRepositoryHandler.updateUserDetails(selector, upsert, new RepositoryListener<UpdateUserDetailsMutation.Data>() {
            @Override
            public void onSuccess(UpdateUserDetailsMutation.Data data) {
                // The local save happens even when the view has gone; the view updates only while
                // it is attached.
                UserModel user = updateLocalStorage(data);
                // A null user from an empty response still hides the indicator but sends no
                // success callback.
                if (isViewAttached()){
                    if (user != null) {
                        mView.userDetailsSuccess(user);
                    }
                    mView.hideLoadingIndicator();
                }
            }

            @Override
            public void onError(String error) {
                if (isViewAttached()){
                    mView.userDetailsError(error);
                    mView.hideLoadingIndicator();
                }
            }
        });
    }

    private boolean isValidData(String firstName, String lastName) {
        if (!isViewAttached()) {
            return false;
        }
        // Fields are checked in order and the first blank one stops validation, so only one error
        // shows at a time; for example a first name of "  " trims to empty and the last name is
        // never checked.
        if (firstName.trim().isEmpty()) {
            mView.showFirstNameError(mResourceManager.getStringResource(com.prisavan.R.string.enter_first_name));
            return false;
        }
        if (lastName.trim().isEmpty()) {
            mView.showLastNameError(mResourceManager.getStringResource(com.prisavan.R.string.enter_last_name));
            return false;
        }
        return true;
    }

    private void convertToJSON(String firstName, String lastName) {
        // The same id from preferences feeds both converters, so the selector and the upsert carry
        // one user id.
        String userId = mPreferenceManager.getUserId();
        SelectorConverter selectorConverter = new SelectorConverter(userId);
        UpsertConverter upsertConverter = new UpsertConverter(firstName, lastName, userId);
        sendUpdateRequest(selectorConverter.getSelector(), upsertConverter.getUpsert());
    }

    /**
     * Formats user data received in the response.
     *
     * @param userUpsert user's response object.
     * @return formatted user model object.
     */
    private UserModel getFormattedUser(UpdateUserDetailsMutation.UserUpsertOne userUpsert) {
        UserModel user = new UserModel();
        // With no profile the returned model is empty: email and phone are skipped even when
        // present, and updateLocalStorage still saves this empty model.
        if (userUpsert.profile!=null) {
            user.setFirstName(userUpsert.profile.firstName);
            user.setLastName(userUpsert.profile.lastName);
            if (userUpsert.authEmail != null) {
                user.setEmail(userUpsert.authEmail.address);
            }
            if (userUpsert.authPhoneNumber != null) {
                NumberModel number = new NumberModel();
                number.setNumber(userUpsert.authPhoneNumber.number);
                number.setCountryCode(userUpsert.authPhoneNumber.countryCode);
                // The ISO is looked up first because AppUtils.getFormattedNumber needs it
                // alongside the raw number.
                String countryISO = getCountryISO(userUpsert.authPhoneNumber.countryCode);
                number.setFormattedNumber(AppUtils.getFormattedNumber(number.getNumber(), countryISO));
                number.setCountryISO(countryISO);
                user.setNumberModel(number);
            }
        }
        return user;
    }


    /**
     * Reads and extracts the iso code of a country.
     */
    private String getCountryISO(String countryCode){
        // US is returned when no line matches, when countryCode is null (equals is then false), or
        // when the asset cannot be read.
        String iso = "US"; //Default country set to US
        BufferedReader reader = null;
        try {
            int count = 0;
            reader = new BufferedReader(new InputStreamReader(
                    mResourceManager.getAssets().open("countries.dat"), "UTF-8"));
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                // count is the zero-based line index given to each CountryModel; a match on the
                // third line is built with count 2, and the loop stops there.
                CountryModel country = new CountryModel(mLine, count);
                if (country.getCountryCode().equals(countryCode)){//Check for the code
                    iso = country.getCountryISO();
                    iso = iso.toUpperCase(); //Convert to upper case
                    break;
                }
                count++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether the scan matched, ran to the
            // end or threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return iso;
    }

}
