/*
 * Produces a UserProfileInteractor through the module method provideGetProfileUserInteractor. The
 * factory's type follows the returned interactor type, not the method's name.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.UserProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideGetProfileUserInteractorFactory implements Factory<UserProfileInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideGetProfileUserInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public UserProfileInteractor get() {
    return provideGetProfileUserInteractor(module);
  }

  public static CoreApolloModule_ProvideGetProfileUserInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideGetProfileUserInteractorFactory(module);
  }

  public static UserProfileInteractor provideGetProfileUserInteractor(CoreApolloModule module) {
    // Each call reaches the module anew, and a null result throws a NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideGetProfileUserInteractor());
  }
}
