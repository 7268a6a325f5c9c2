/*
 * Hands out a DailyDataInteractor on each get call by delegating to the stored CoreApolloModule;
 * whether the result is shared or new depends on the module.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.DailyDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideDailyDataInteractorFactory implements Factory<DailyDataInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideDailyDataInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public DailyDataInteractor get() {
    return provideDailyDataInteractor(module);
  }

  public static CoreApolloModule_ProvideDailyDataInteractorFactory create(CoreApolloModule module) {
    return new CoreApolloModule_ProvideDailyDataInteractorFactory(module);
  }

  /**
   * Usable without a factory instance when a module is already at hand; a null from the module
   * makes it throw a NullPointerException.
   */
  public static DailyDataInteractor provideDailyDataInteractor(CoreApolloModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDailyDataInteractor());
  }
}
