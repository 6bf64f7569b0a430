/*
 * Supplies the Realm from DbModule.provideRealm to the component, either through a factory
 * instance or through the static proxy, and refuses a null result on both paths.
 */
package com.prisavan.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class DbModule_ProvideRealmFactory implements Factory<Realm> {
  private final DbModule module;

  public DbModule_ProvideRealmFactory(DbModule module) {
    this.module = module;
  }

  /**
   * Keeps no instance: every call asks the module again.
   */
  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbModule_ProvideRealmFactory create(DbModule module) {
    return new DbModule_ProvideRealmFactory(module);
  }

  /**
   * Same check as get, applied to a module passed in rather than one stored.
   */
  public static Realm proxyProvideRealm(DbModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRealm(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
