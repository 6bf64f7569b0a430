/*
 * Drives the welcome screen: it decides whether a driver is already signed in, loads the country
 * list from an asset file, validates typed credentials and asks the repository for a PIN token.
 * The view is attached with bind and detached with unbind. Each view call is guarded by
 * isViewAttached, so callbacks that arrive after unbind do not reach a view. The country list
 * filled by the background loader is the same list handed to the view when a token is generated.
 */
package com.prisavan.ui.welcome;

import android.content.Context;

import com.prisavan.R;
import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.PinTokenModel;
import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.repository.RepositoryListener;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class WelcomePresenter implements WelcomeContract.Presenter {

    private RepositoryHandler mRepositoryHandler;
    private PreferenceManager mPreferenceManager;
    private ResourceManager mResourceManager;

    /**
     * Null while no view is bound; isViewAttached tests this before the view is used.
     */
    private WelcomeContract.View mView = null;

    /**
     * Filled by getCountryFlags with one entry per asset line, in file order; this class only
     * appends to it.
     */
    private ArrayList<CountryModel> mCountries = new ArrayList<>();

    public WelcomePresenter(RepositoryHandler repositoryHandler,
                            PreferenceManager preferenceManager, ResourceManager resourceManager) {
        mRepositoryHandler = repositoryHandler;
        mPreferenceManager = preferenceManager;
        mResourceManager = resourceManager;
    }

    @Override
    public void bind(WelcomeContract.View view) {
        mView = view;
    }

    @Override
    public void unbind() {
        mView = null;
    }

    @Override
    public void checkForSignedUser(Context context) {
        if (isViewAttached()) {
            mView.showCheckingUserData();
        }

        // Authenticated drivers skip the country load; only the not-signed-in path starts it.
        if (mPreferenceManager.isAuthenticated()) {
            if (isViewAttached()) {
                mView.driverIsSignedIn();
            }
        } else {
            if (isViewAttached()) {
                mView.driverIsNotSignedIn();
            }

            getCountryFlags(context);
        }

        // Runs right after the loader thread starts, so the checking state can end before any
        // country has been read.
        if (isViewAttached()) {
            mView.hideCheckingUserData();
        }
    }

    @Override
    public void generatePinToken(String username, String password) {
        // Invalid input or a detached view ends here with no repository call.
        if (isValidData(username, password)) {
            if (isViewAttached()) {
                mView.showLoadingIndicator();
            }

            mRepositoryHandler.generatePinToken(username, password, new RepositoryListener<PinTokenModel>() {
                @Override
                public void onSuccess(PinTokenModel responseModel) {
                    // The token is stored even when the view is gone; credentials are stored only
                    // while a view is bound.
                    saveToken(responseModel.getToken());

                    if (isViewAttached()) {
                        mPreferenceManager.saveCredentials(username, password);
                        // Passes the shared country list itself, holding whatever the loader has
                        // read so far.
                        mView.generateTokenSuccess(responseModel.getPhoneData(), mCountries);
                        mView.hideLoadingIndicator();
                    }
                }

                @Override
                public void onError(String message) {
                    if (isViewAttached()) {
                        mView.showInvalidCredentialsError(message);
                        mView.hideLoadingIndicator();
                    }
                }
            });
        }
    }

    private boolean isValidData(String username, String password) {
        if (!isViewAttached()) {
            return false;
        }

        // Checks go from both-empty to username-empty to password-empty, and only the first
        // failing case is reported. For example, a blank username with a filled password shows
        // just the username error.
        if (username.trim().isEmpty() && (password == null || password.trim().isEmpty())) {
            mView.showUsernameAndPasswordError();
            return false;
        } else if (username.trim().isEmpty()) {
            mView.showUsernameError(mResourceManager.getStringResource(R.string.username_is_invalid));
            return false;
        }
        // Reached only with a non-blank username.
        if (password.trim().isEmpty()) {
            mView.showPasswordError(mResourceManager.getStringResource(R.string.password_is_invalid));
            return false;
        }
        return true;
    }

    private void saveToken(String token) {
        mPreferenceManager.saveToken(token);
    }

    private boolean isViewAttached() {
        return mView != null;
    }

    private void getCountryFlags(Context context) {
        // Reads on a new thread so the asset I/O stays off the calling thread; no callback reports
        // completion, so the list fills in the background.
        new Thread(() -> {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(
                            new InputStreamReader(context.getAssets().open("countries.dat"), "UTF-8"));

                    // read line by line until end of file, one country per line
                    int counter = 0;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line becomes a CountryModel with its zero-based line index, so the
                        // third line gets index 2.
                        CountryModel countryModel = new CountryModel(line, counter);
                        mCountries.add(countryModel);
                        counter++;
                    }
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                } finally {
                    // Closes the reader whether reading finished or failed; an IOException only
                    // stops the loop, and entries read before it stay in the list.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            //log the exception
                            e.printStackTrace();
                        }
                    }
                }
        }).start();
    }
}
