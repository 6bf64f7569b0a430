/*
 * Dagger factory for RealmManager: get pulls a Realm from its Provider and passes it to
 * DbModule.provideRealmManager, which wraps it in a RealmService. The Realm is fetched when get
 * runs, not at construction, so building the factory opens no database.
 */
package com.prisavan.di.app;

import com.prisavan.data.storage.realm.RealmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DbModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  private final DbModule module;

  private final Provider<Realm> realmProvider;

  public DbModule_ProvideRealmManagerFactory(
      DbModule module,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public RealmManager get() {
    // A null RealmManager fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRealmManager(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideRealmManagerFactory create(
      DbModule module,
      Provider<Realm> realmProvider) {
    return new DbModule_ProvideRealmManagerFactory(module, realmProvider);
  }

  public static RealmManager proxyProvideRealmManager(DbModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideRealmManager(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
