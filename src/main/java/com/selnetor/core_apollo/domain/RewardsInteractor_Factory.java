/*
 * Supplies RewardsInteractor objects to dependency injection: get pulls a Context from the held
 * provider and hands it to newInstance, which calls the constructor directly; nothing is cached
 * between calls.
 */
package com.selnetor.core_apollo.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsInteractor_Factory implements Factory<RewardsInteractor> {
  private final Provider<Context> contextProvider;

  public RewardsInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsInteractor get() {
    // A new interactor is built on each call; any sharing depends on how the provider is scoped.
    return newInstance(contextProvider.get());
  }

  public static RewardsInteractor_Factory create(Provider<Context> contextProvider) {
    return new RewardsInteractor_Factory(contextProvider);
  }

  public static RewardsInteractor newInstance(Context context) {
    return new RewardsInteractor(context);
  }
}
