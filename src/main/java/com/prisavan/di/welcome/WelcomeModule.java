/*
 * Provides the welcome screen presenter, passing the repository handler, preference manager and
 * resource manager in that constructor order. Each request creates a new presenter.
 */
package com.prisavan.di.welcome;

import com.prisavan.data.repository.RepositoryHandler;
import com.prisavan.data.resource.ResourceManager;
import com.prisavan.data.storage.prefs.PreferenceManager;
import com.prisavan.ui.welcome.WelcomeContract;
import com.prisavan.ui.welcome.WelcomePresenter;

import dagger.Provides;

@dagger.Module
public class WelcomeModule {

    @Provides
    WelcomeContract.Presenter providePresenter(RepositoryHandler repositoryHandler, PreferenceManager prefManager, ResourceManager resourceProvider) {
        return new WelcomePresenter(repositoryHandler,prefManager,resourceProvider);
    }
}
