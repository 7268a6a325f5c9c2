/*
 * Yields AcceptUserInviteInteractor objects from a single CoreApolloModule fixed at construction.
 * get routes through the static provide method, which calls the module again each time.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.AcceptUserInviteInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideAcceptUserInviteInteractorFactory implements Factory<AcceptUserInviteInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideAcceptUserInviteInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public AcceptUserInviteInteractor get() {
    return provideAcceptUserInviteInteractor(module);
  }

  public static CoreApolloModule_ProvideAcceptUserInviteInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideAcceptUserInviteInteractorFactory(module);
  }

  public static AcceptUserInviteInteractor provideAcceptUserInviteInteractor(
      CoreApolloModule module) {
    // A null return from the module's method is turned into a NullPointerException here instead of
    // being handed to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAcceptUserInviteInteractor());
  }
}
