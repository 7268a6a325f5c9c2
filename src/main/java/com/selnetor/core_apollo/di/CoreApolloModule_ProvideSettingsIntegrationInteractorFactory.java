/*
 * Exposes the CoreApolloModule's SettingsIntegrationInteractor method as a Factory, calling that
 * method again on each get rather than reusing an earlier result.
 */
package com.selnetor.core_apollo.di;

import com.selnetor.core_apollo.domain.SettingsIntegrationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreApolloModule_ProvideSettingsIntegrationInteractorFactory implements Factory<SettingsIntegrationInteractor> {
  private final CoreApolloModule module;

  public CoreApolloModule_ProvideSettingsIntegrationInteractorFactory(CoreApolloModule module) {
    this.module = module;
  }

  @Override
  public SettingsIntegrationInteractor get() {
    // Shares the static path below, so the null check applies to both ways of obtaining the
    // interactor.
    return provideSettingsIntegrationInteractor(module);
  }

  public static CoreApolloModule_ProvideSettingsIntegrationInteractorFactory create(
      CoreApolloModule module) {
    return new CoreApolloModule_ProvideSettingsIntegrationInteractorFactory(module);
  }

  public static SettingsIntegrationInteractor provideSettingsIntegrationInteractor(
      CoreApolloModule module) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsIntegrationInteractor());
  }
}
