/*
 * Turns CoreApolloModule's Google auth provider method into a Factory whose get calls the module
 * once per request.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.GoogleAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideGoogleAuthInteractorFactory implements Factory<GoogleAuthInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideGoogleAuthInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public GoogleAuthInteractor get() {
    return provideGoogleAuthInteractor(module);
  }

  public static CoreApolloModule_ProvideGoogleAuthInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvideGoogleAuthInteractorFactory(module);
  }

  public static GoogleAuthInteractor provideGoogleAuthInteractor(CoreApolloModule module) {
    // Guards the result with checkNotNullFromProvides, which throws a NullPointerException on null
    // and otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleAuthInteractor());
  }
}
