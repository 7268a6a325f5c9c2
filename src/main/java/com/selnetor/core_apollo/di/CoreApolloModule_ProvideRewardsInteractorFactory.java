/*
 * Obtains RewardsInteractor objects from a fixed CoreApolloModule, one module call per get, with
 * no storage of results.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.RewardsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideRewardsInteractorFactory implements Factory<RewardsInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideRewardsInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public RewardsInteractor get() {
    return provideRewardsInteractor(module);
  }

  public static CoreApolloModule_ProvideRewardsInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvideRewardsInteractorFactory(module);
  }

  public static RewardsInteractor provideRewardsInteractor(CoreApolloModule module) {
    // checkNotNullFromProvides stops a null interactor with a NullPointerException before it
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideRewardsInteractor());
  }
}
