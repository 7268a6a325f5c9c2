/*
 * Builds AcceptUserInviteInteractor instances for dependency injection: each get call asks the
 * stored Context provider for a fresh value and passes it to the constructor through newInstance,
 * so no instance is cached here.
 */
package com.selnetor.core_apollo.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptUserInviteInteractor_Factory implements Factory<AcceptUserInviteInteractor> {
  private final Provider<Context> contextProvider;

  public AcceptUserInviteInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AcceptUserInviteInteractor get() {
    // The provider is queried on every call, so each result may receive a different Context.
    return newInstance(contextProvider.get());
  }

  public static AcceptUserInviteInteractor_Factory create(Provider<Context> contextProvider) {
    return new AcceptUserInviteInteractor_Factory(contextProvider);
  }

  public static AcceptUserInviteInteractor newInstance(Context context) {
    return new AcceptUserInviteInteractor(context);
  }
}
