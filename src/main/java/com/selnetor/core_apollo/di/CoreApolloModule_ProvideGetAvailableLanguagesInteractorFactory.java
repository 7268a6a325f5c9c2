/*
 * Provides GetAvailableLanguagesInteractor values from one held CoreApolloModule, calling the
 * module's matching method afresh on every get.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.GetAvailableLanguagesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideGetAvailableLanguagesInteractorFactory implements Factory<GetAvailableLanguagesInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideGetAvailableLanguagesInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public GetAvailableLanguagesInteractor get() {
    return provideGetAvailableLanguagesInteractor(module);
  }

  public static CoreApolloModule_ProvideGetAvailableLanguagesInteractorFactory create(
      CoreApolloModule module) {
    // create and the public constructor are equivalent; both only store the module.
    return new CoreApolloModule_ProvideGetAvailableLanguagesInteractorFactory(module);
  }

  public static GetAvailableLanguagesInteractor provideGetAvailableLanguagesInteractor(
      CoreApolloModule module) {
    // Rejects a null interactor with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.provideGetAvailableLanguagesInteractor());
  }
}
