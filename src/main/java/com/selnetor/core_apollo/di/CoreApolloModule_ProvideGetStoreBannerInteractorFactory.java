/*
 * Gives out GetStoreBannerInteractor objects by calling the stored CoreApolloModule each time get
 * runs.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.GetStoreBannerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideGetStoreBannerInteractorFactory implements Factory<GetStoreBannerInteractor> {
  /**
   * Set once in the constructor and never replaced, so all calls on one factory use the same
   * module.
   */
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideGetStoreBannerInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public GetStoreBannerInteractor get() {
    return provideGetStoreBannerInteractor(module);
  }

  public static CoreApolloModule_ProvideGetStoreBannerInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideGetStoreBannerInteractorFactory(module);
  }

  public static GetStoreBannerInteractor provideGetStoreBannerInteractor(CoreApolloModule module) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetStoreBannerInteractor());
  }
}
