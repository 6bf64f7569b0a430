/*
 * Presenter behind phone verification: it formats the number for display, checks the entered code
 * with the repository and requests a new code. A successful check stores the returned token and
 * requests the current user, whose listener saves the user into Realm and the driver id into
 * preferences, or clears stored data on failure. The country list passed to formatNumberByISO is
 * kept for formatting the user's phone number later, so formatting must run before verification.
 * View calls made from repository listeners are skipped once the view is unbound.
 */
package com.prisavan.ui.login.verification;

import android.util.Log;

import co.allevan.CurrentUserQuery;

import com.prisavan.R;
import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.entity.TokenModel;
import com.prisavan.data.entity.UserModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.data.storage.realm.RealmManager;
import com.prisavan.utils.AppUtils;

import java.util.ArrayList;

public class VerificationPresenter implements VerificationContract.Presenter {

    /**
     * Log tag used when loading the current user fails.
     */
    private static final String REALM_ERROR = "REALM_ERROR";
    private VerificationContract.View mView;
    private PreferenceManager mPreferenceManager;
    private RepositoryHandler mRepositoryHandler;
    private RealmManager mRealmManager;
    private ResourceManager mResourceManager;
    /**
     * Set by formatNumberByISO and reused by saveUserModel; if verification runs first it stays
     * empty, which gives the "US" fallback.
     */
    private ArrayList<CountryModel> mCountryList = new ArrayList<>();

    public VerificationPresenter(
            RepositoryHandler repositoryHandler,
            ResourceManager resourceManager,
            PreferenceManager preferenceManager,
            RealmManager realmManager
    ) {
        mRepositoryHandler = repositoryHandler;
        mResourceManager = resourceManager;
        mPreferenceManager = preferenceManager;
        mRealmManager = realmManager;
    }

    @Override
    public void bind(VerificationContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void formatNumberByISO(ArrayList<CountryModel> list, NumberModel numberModel) {
        mCountryList = list;
        String countryISO = getCountryISO(list, numberModel.getCountryCode());
        String formattedNumber = AppUtils.getFormattedNumber(numberModel.getNumber(), countryISO);
        // These setters change the caller's NumberModel, so the fragment's own object holds the
        // formatted number and ISO afterwards.
        numberModel.setFormattedNumber(formattedNumber);
        numberModel.setCountryISO(countryISO);
        if (isViewAttached()){
            mView.showVerificationInfo(formattedNumber);
        }
    }

    private String getCountryISO(ArrayList<CountryModel> list, String countryCode) {
        // This is the fallback when no country matches or the list is empty. The first entry with
        // an equal country code wins and its ISO is upper-cased, so code "44" with ISO "gb"
        // returns "GB".
        String ISO = "US";
        for (CountryModel country : list) {
            if (country.getCountryCode().equals(countryCode)) {
                ISO = country.getCountryISO().toUpperCase();
                break;
            }
        }
        return ISO;
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void verifyMobileToken(String pinCode) {
        if (isViewAttached()){
            // The indicator is shown before validation, and isValidPin hides it again when it
            // rejects the code.
            mView.showLoadingIndicator();
        }
        if (isValidPin(pinCode)) {
            mRepositoryHandler.verifyPinToken(mPreferenceManager.getToken(), pinCode, new RepositoryListener<TokenModel>() {
                @Override
                public void onSuccess(TokenModel data) {
                    if (isViewAttached()) {
                        // The token is saved and the user requested only while the view is
                        // attached; a response that arrives after unbind is dropped entirely.
                        saveToken(data.getToken());
                        // Nothing here waits for the user request's listener; the view is told of
                        // success right after the request is issued.
                        findCurrentUser();
                        mView.onVerifySuccess();
                        mView.hideLoadingIndicator();
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        // Only this exact server message is swapped for a local string; any other
                        // error text is shown unchanged.
                        if (message.equals("Incorrect pin")){
                            message = mResourceManager.getStringResource(R.string.invalid_code_check_it);
                        }
                        mView.showCodeError(message);
                        mView.hideLoadingIndicator();
                    }
                }
            });
        }
    }

    private void cleanStorage() {
        mRealmManager.cleanAll();
        mPreferenceManager.cleanUnusedInVerification();
    }

    @Override
    public void resendPinToken() {
        // Requests a fresh code using the username and password held in preferences.
        mRepositoryHandler.generatePinToken(mPreferenceManager.getUsername(), mPreferenceManager.getPassword(), new RepositoryListener<PinTokenModel>() {
            @Override
            public void onSuccess(PinTokenModel data) {
                // Unlike verification, the new token is saved even when the view is already
                // unbound.
                saveToken(data.getToken());
                if (isViewAttached()){
                    mView.resendSuccess();
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()){
                    mView.resendError(message);
                }
            }
        });
    }

    private void findCurrentUser() {
        mRepositoryHandler.getCurrentUserData(new RepositoryListener<CurrentUserQuery.Data>() {
            @Override
            public void onSuccess(CurrentUserQuery.Data data) {
                saveUserModel(data.userFindCurrent);
            }

            @Override
            public void onError(String message) {
                Log.e(REALM_ERROR, message);
                // The failure is logged and Realm plus part of the preferences are cleared; the
                // view is never told.
                cleanStorage();
            }
        });
    }

    private void saveUserModel(CurrentUserQuery.UserFindCurrent userFindCurrent) {
        // A null user is ignored, so nothing is saved and no driver id is written. Profile, email
        // and phone are each optional and stay unset when absent.
        if (userFindCurrent != null) {
            UserModel userModel = new UserModel();
            userModel.setUserId(userFindCurrent._id.toString());
            if (userFindCurrent.profile != null){
                userModel.setFirstName(userFindCurrent.profile.firstName);
                userModel.setLastName(userFindCurrent.profile.lastName);
                userModel.setMiddleName(userFindCurrent.profile.middleName);
            }
            if (userFindCurrent.authEmail != null){
                userModel.setEmail(userFindCurrent.authEmail.address);
            }
            if (userFindCurrent.authPhoneNumber != null){
                NumberModel number = new NumberModel();
                number.setCountryCode(userFindCurrent.authPhoneNumber.countryCode);
                number.setNumber(userFindCurrent.authPhoneNumber.number);
                // Uses the list kept from formatNumberByISO; with an empty list the number is
                // formatted as "US".
                String countryISO = getCountryISO(mCountryList, number.getCountryCode());
                number.setFormattedNumber(AppUtils.getFormattedNumber(number.getNumber(), countryISO));
                userModel.setNumberModel(number);
            }
            mRealmManager.saveUser(userModel);
            // The stored driver id is the user's _id.
            saveDriverId(userModel.getUserId());
        }
    }

    private boolean isValidPin(String pinCode) {
        // Only the length is checked, not whether the characters are digits: "123" and "12345"
        // fail, "1234" passes.
        if (pinCode.isEmpty() || pinCode.length() != 4){
            mView.showCodeError(mResourceManager.getStringResource(R.string.code_is_not_valid));
            mView.hideLoadingIndicator();
            return false;
        }
        return true;
    }

    private void saveToken(String token) {
        mPreferenceManager.saveToken(token);
    }

    private void saveDriverId(String id) {
        mPreferenceManager.saveDriverId(id);
    }
}
